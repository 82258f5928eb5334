package cn.brisarex.http.toolbox;

import android.content.Context;

import cn.brisarex.http.RequestQueue;

public class Volley {

    /**
     * Creates a request queue that performs its requests over {@link BasicNetwork}.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(new BasicNetwork());
    }
}
