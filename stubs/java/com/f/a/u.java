package com.f.a;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;

/** Stand-in under a shortened name: the HTTP client, handing on to OkHttp 2.7.5's OkHttpClient. */
public class u {
    private final OkHttpClient client = new OkHttpClient();

    /** The client's interceptor list. */
    public List<Interceptor> v() {
        return client.interceptors();
    }

    /** A call for the request. */
    public e a(w request) {
        return new e(client.newCall(request.request));
    }
}
