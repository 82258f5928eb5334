/*
 * VolleyError subtype, built bare or from a NetworkResponse passed upward.
 */
package cn.brisarex.http;

public class ServerError extends VolleyError {

    public ServerError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ServerError() {
        super();
    }

}
