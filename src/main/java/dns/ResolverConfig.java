package dns;

public final class ResolverConfig {

    // HostCache.lookup compares it with CacheEntry.type: the type of host to prefer, 0 for none
    public final int timeout;

    public ResolverConfig(int timeout) {
        this.timeout = timeout;
    }
}
