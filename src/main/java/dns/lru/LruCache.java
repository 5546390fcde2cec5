package dns.lru;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {

    public int maxEntries;

    // access order, so the eldest entry is the least recently used one
    public LruCache() {
        super(256, 1.0f, true);
        maxEntries = 256;
    }

    // holds at most maxEntries entries
    public LruCache(int maxEntries) {
        super(256, 1.0f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }


}
