package com.f.a;

import com.squareup.okhttp.RequestBody;

/** Stand-in under a shortened name: a request body, handing on to OkHttp 2.7.5's RequestBody. */
public class x {
    final RequestBody body;

    x(RequestBody body) {
        this.body = body;
    }
}
