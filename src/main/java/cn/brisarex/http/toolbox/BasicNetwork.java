/*
 * performRequest loops over perform. Each call of perform opens one HttpURLConnection, sends the
 * headers and an optional POST body, and reads the status, first-value headers and body into a
 * NetworkResponse. 2xx replies are returned. Timeouts and 401/403 replies go to the request's
 * RetryPolicy, which either lets the loop run again or throws the error. Other IO failures become
 * NoConnectionError, and other statuses become ServerError. Each attempt reads its timeout from
 * the policy, so a policy that grows the timeout on retry lengthens the next attempt.
 */
package cn.brisarex.http.toolbox;

import cn.brisarex.http.AuthFailureError;
import cn.brisarex.http.Network;
import cn.brisarex.http.NetworkResponse;
import cn.brisarex.http.NoConnectionError;
import cn.brisarex.http.Request;
import cn.brisarex.http.ServerError;
import cn.brisarex.http.TimeoutError;
import cn.brisarex.http.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A network performing requests over {@link HttpURLConnection} (so the JVM's proxy settings
 * apply), retrying as the request's retry policy allows.
 */
public class BasicNetwork implements Network {

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // The loop ends only by returning a 2xx response or by an exception, thrown either here or
        // by the retry policy.
        while (true) {
            NetworkResponse response = null;
            try {
                response = perform(request);
            } catch (SocketTimeoutException e) {
                // This catch must come before IOException, its superclass. With the defaults (2500
                // ms, 1 retry, multiplier 1), the second attempt gets 5000 ms, and if that one
                // also times out, retry throws the TimeoutError.
                request.getRetryPolicy().retry(new TimeoutError());
                continue;
            } catch (IOException e) {
                throw new NoConnectionError(e);
            }
            int statusCode = response.statusCode;
            if (statusCode >= 200 && statusCode <= 299) {
                return response;
            }
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                // After a 401 or 403, the same request is sent again until the policy's retries
                // are used up; then the AuthFailureError carrying the response is thrown.
                request.getRetryPolicy().retry(new AuthFailureError(response));
            } else {
                throw new ServerError(response);
            }
        }
    }

    private NetworkResponse perform(Request<?> request) throws IOException, AuthFailureError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            int timeoutMs = request.getTimeoutMs();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            // Method code 1 means POST; any other value is sent as GET, and no body is written for
            // it.
            if (request.getMethod() == 1) {
                connection.setRequestMethod("POST");
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.addRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int statusCode = connection.getResponseCode();
            // getResponseCode returns -1 when the reply is not valid HTTP; turning that into an
            // IOException makes performRequest throw NoConnectionError.
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // Case-insensitive keys let lookups such as Content-Type match any spelling. Only the
            // first value of a repeated header is kept, and the null key holding the status line
            // is skipped.
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            // For status 400 and up, getInputStream would throw, so the error stream is read
            // instead; it may be null, which leaves an empty body.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                in.close();
            }
            return new NetworkResponse(statusCode, bytes.toByteArray(), headers);
        } finally {
            connection.disconnect();
        }
    }
}
