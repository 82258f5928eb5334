package cn.brisarex.http.toolbox;

import cn.brisarex.http.NetworkResponse;
import cn.brisarex.http.ParseError;
import cn.brisarex.http.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request for parsing the response body as an array.
 *
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

    /**
     * Request json string array to the given URL.
     *
     * @param url URL to fetch the JSON from.
     * @param listener 请求成功的监听器
     * @param errorListener 请求失败的监听器
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    /**
     * 解析请求的返回数据
     */
    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset named in the response headers.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The cache entry comes from the response headers. A body that is not a JSON array
            // throws JSONException and becomes a ParseError.
            Response<JSONArray> arrayResponse = Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            return arrayResponse;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is returned as a ParseError, not thrown.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
