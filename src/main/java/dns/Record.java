package dns;

public final class Record {

    public final String value;
    public final int type;
    public final int ttl;
    public final long timeStampSec;

    public Record(String value, int type, int ttl, long timeStampSec) {
        this.value = value;
        this.type = type;
        this.ttl = ttl;
        this.timeStampSec = timeStampSec;
    }
}
