package cn.brisarex.http;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response<T> {
    /** Callback interface for delivering parsed responses. */
    //请求成功的结果返回
    public interface Listener<T> {
        /** Called when a response is received. */
        public void onResponse(T response);
    }

    /** Callback interface for delivering error responses. */
    //请求失败的结果返回
    public interface ErrorListener {
        /**
         * Callback method that an error has been occurred.
         */
        public void onErrorResponse(VolleyError error);
    }

    /** Returns a successful response containing the parsed result. */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        // Success has a null error, even if result itself is null.
        return new Response<T>(result, cacheEntry);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response<T> error(VolleyError error) {
        // Failure has null result and null cacheEntry.
        return new Response<T>(error);
    }

    /** Parsed response, or null in the case of error. */
    //请求的返回实体
    public final T result;

    /** Cache metadata for this response, or null in the case of error. */
    //缓存条目
    public final Cache.Entry cacheEntry;

    /** Detailed error information, or null in the case of success. */
    //错误信息
    public final VolleyError error;

    /** True if this response was a soft-expired one and a second one MAY be coming. */
    public boolean intermediate = false;

    /**
     * Returns whether this response is considered successful.
     */
    public boolean isSuccess() {
        // Based only on error being null, never on result.
        return error == null;
    }

    /**
     * The two constructors keep result and error mutually exclusive.
     */
    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
