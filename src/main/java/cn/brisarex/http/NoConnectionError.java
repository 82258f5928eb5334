/*
 * NetworkError subtype, constructed bare or wrapping an underlying cause.
 */
package cn.brisarex.http;

public class NoConnectionError extends NetworkError {
    public NoConnectionError() {
        super();
    }

    public NoConnectionError(Throwable reason) {
        super(reason);
    }
}
