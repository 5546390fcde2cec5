package dns.resolver;

import dns.Question;
import dns.ResolverConfig;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

public final class HostCache {

    public static class CacheEntry {

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && obj instanceof CacheEntry) {
                CacheEntry cacheentry = (CacheEntry) obj;
                return address.equals(cacheentry.address) && type == cacheentry.type;
            }
            return false;
        }

        public String address;
        public int type;
        public CacheEntry() {
        }
    }


    public final Hashtable<String, LinkedList<CacheEntry>> entries;

    public HostCache() {
        entries = new Hashtable<String, LinkedList<CacheEntry>>();
    }

    public synchronized String[] lookup(Question question, ResolverConfig config) {
        HostCache hostcache;
        hostcache = this;

        LinkedList<CacheEntry> elements = hostcache.entries.get(question.name);
        String[] ret = null;
        if (elements != null && !elements.isEmpty()) {
            // rotate the first entry to the end so repeated lookups cycle through the hosts
            if (elements.size() > 1) {
                CacheEntry entry = elements.get(0);
                elements.remove(0);
                elements.add(entry);
            }
            LinkedList<CacheEntry> address = new LinkedList<CacheEntry>();
            LinkedList<CacheEntry> targetHost = new LinkedList<CacheEntry>();
            Iterator<CacheEntry> iter = elements.iterator();
            while (iter.hasNext()) {
                CacheEntry entry = iter.next();
                if (entry.type == 0) {
                    address.add(entry);
                }
                if (config.timeout != 0 && entry.type == config.timeout) {
                    targetHost.add(entry);
                }
            }
            ret = toHosts(targetHost.size() == 0 ? address : targetHost);
        }
        return ret;
    }

    public synchronized String[] toHosts(LinkedList<CacheEntry> entries) {
        int size = entries.size();
        String[] hosts = new String[size];
        for (int i = 0; i < size; i++) {
            CacheEntry entry = entries.get(i);
            hosts[i] = entry.address;
        }
        return hosts;
    }
}
