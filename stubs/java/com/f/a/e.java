package com.f.a;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/** Stand-in under a shortened name: a call, handing on to OkHttp 2.7.5's Call. */
public class e {
    private final Call call;

    e(Call call) {
        this.call = call;
    }

    /** Sends the request on OkHttp's threads; the callback hears the outcome there. */
    public void a(final f callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException exception) {
                callback.a(new w(request), exception);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.a(new y(response));
            }
        });
    }
}
