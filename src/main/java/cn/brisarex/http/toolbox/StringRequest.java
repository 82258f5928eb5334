/*
 * Decodes the whole response body into a String using the charset named in Content-Type. It
 * delivers the text to the success listener, along with a cache entry built from the response
 * headers.
 */
package cn.brisarex.http.toolbox;

import cn.brisarex.http.NetworkResponse;
import cn.brisarex.http.Request;
import cn.brisarex.http.Response;

import java.io.UnsupportedEncodingException;

/**
 * A request for retrieving the response body as a String.
 */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> mListener;

    /**
     * @param method 请求方式（0 GET）
     * @param url 请求地址
     * @param listener 请求成功的监听器
     * @param errorListener 请求失败的监听器
     */
    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // With no charset named, UTF-8 is used. A charset name the platform does not support
            // falls back to the platform default charset, so text is still delivered rather than
            // an error.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
