package cn.brisarex.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A request dispatch queue: requests run on a pool of network threads and their answers are
 * delivered on the main thread.
 */
public class RequestQueue {

    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    private final Network mNetwork;

    private final ResponseDelivery mDelivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));

    private final ExecutorService mDispatchers = Executors.newFixedThreadPool(DEFAULT_NETWORK_THREAD_POOL_SIZE);

    public RequestQueue(Network network) {
        mNetwork = network;
    }

    /** Adds a request to the dispatch queue. */
    public <T> Request<T> add(final Request<T> request) {
        mDispatchers.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    return;
                }
                try {
                    NetworkResponse networkResponse = mNetwork.performRequest(request);
                    mDelivery.postResponse(request, request.parseNetworkResponse(networkResponse));
                } catch (VolleyError volleyError) {
                    mDelivery.postError(request, volleyError);
                } catch (Exception e) {
                    mDelivery.postError(request, new VolleyError(e));
                }
            }
        });
        return request;
    }
}
