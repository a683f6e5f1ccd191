package com.f.a;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

/** Stand-in under a shortened name: a response body, handing on to OkHttp 2.7.5's ResponseBody. */
public class z {
    private final ResponseBody body;

    z(ResponseBody body) {
        this.body = body;
    }

    /** The body as text. */
    public String f() throws IOException {
        return body.string();
    }
}
