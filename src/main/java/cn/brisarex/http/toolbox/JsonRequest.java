/*
 * Base for JSON requests. It stores a body string, encodes it as UTF-8 and labels it with a JSON
 * content type for sending, and hands the parsed value to the success listener; subclasses supply
 * parseNetworkResponse.
 */
package cn.brisarex.http.toolbox;

import cn.brisarex.http.Request;
import cn.brisarex.http.Response;

import java.io.UnsupportedEncodingException;

/**
 * A request that sends an optional JSON body and parses the reply into T.
 *
 * @param <T> JSON type of the response
 */
public abstract class JsonRequest<T> extends Request<T> {

    private static final String PROTOCOL_CHARSET = "utf-8";

    private final Response.Listener<T> mListener;

    private final String mRequestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body string gives a null body, so a POST goes out with no output written and
            // no Content-Type header added.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
