/*
 * Posts a Runnable to the handler. The Runnable passes a Response's result or error to the
 * request's callbacks, then runs an optional follow-up Runnable.
 */
package cn.brisarex.http;

import android.os.Handler;

/**
 * Delivers responses and errors on the thread of the given handler (the main thread).
 */
public class ExecutorDelivery implements ResponseDelivery {

    private final Handler mHandler;

    public ExecutorDelivery(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public void postResponse(final Request<?> request, final Response<?> response, final Runnable runnable) {
        mHandler.post(new Runnable() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void run() {
                // Cancellation is checked on the handler's thread at delivery time, so a cancel
                // made after the network work ended still suppresses the callback; the follow-up
                // runs either way.
                if (!request.isCanceled()) {
                    if (response.isSuccess()) {
                        ((Request) request).deliverResponse(response.result);
                    } else {
                        request.deliverError(response.error);
                    }
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        // Errors are wrapped in a failed Response so they travel the same posted path as results.
        postResponse(request, Response.error(error), null);
    }
}
