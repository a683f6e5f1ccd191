package com.f.a;

import com.squareup.okhttp.Response;

/** Stand-in under a shortened name: an HTTP response, handing on to OkHttp 2.7.5's Response. */
public class y {
    private final Response response;

    y(Response response) {
        this.response = response;
    }

    /** Whether the status is 2xx. */
    public boolean d() {
        return response.isSuccessful();
    }

    public z h() {
        return new z(response.body());
    }
}
