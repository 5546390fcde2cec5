package dns;

import java.io.IOException;

public class DnsException extends IOException {

    private static final long serialVersionUID = 1L;

    public DnsException(String host, String message) {
        super(host + ": " + message);
    }
}
