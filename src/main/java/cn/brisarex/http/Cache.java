package cn.brisarex.http;

import java.util.Collections;
import java.util.Map;

/**
 * An interface for a cache keyed by a String with a byte array as data.
 */
public interface Cache {
    
    //初始化缓存
    public abstract void initialize();

    //获得某缓存条目
    public abstract Entry get(String key);

    //添加某缓存条目
    public abstract void put(String key, Entry entry);

    //使某缓存条目失效
    public abstract void invalidate(String uploadUrl, boolean entry);

    //删除某缓存条目
    public abstract void remove(String key);
    
    //清除所有缓存条目
    public abstract void clear();

    
    /**
     * Data and metadata for an entry returned by the cache.
     */
    public static class Entry {
        /**
         * The data returned from cache.
         */
        public byte[] data;

        /**
         * ETag for cache coherence.
         */
        public String etag;

        /**
         * Date of this response as reported by the server.
         */
        public long serverDate;

        /**
         * TTL for this record.
         */
        public long ttl;

        /**
         * Soft TTL for this record.
         */
        public long softTtl;

        /**
         * Response headers as received from server.
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * True if the entry is expired.
         */
        public boolean isExpired() {
            // ttl is an absolute time in epoch milliseconds, not a duration.
            return this.ttl < System.currentTimeMillis();
        }

        /**
         * True if a refresh is needed from the original data source.
         */
        public boolean refreshNeeded() {
            // softTtl is also absolute and, if it is meant to trigger a refresh first, should not
            // be later than ttl.
            return this.softTtl < System.currentTimeMillis();
        }
    }

}
