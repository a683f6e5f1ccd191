package com.f.a;

import com.squareup.okhttp.Request;

/** Stand-in under a shortened name: an HTTP request, handing on to OkHttp 2.7.5's Request. */
public class w {
    final Request request;

    w(Request request) {
        this.request = request;
    }

    /** The request builder. */
    public static class a {
        private final Request.Builder builder = new Request.Builder();

        public a a(String url) {
            builder.url(url);
            return this;
        }

        /** Adds a header. */
        public a a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** A GET request. */
        public a a() {
            builder.get();
            return this;
        }

        /** A POST request with this body. */
        public a a(x body) {
            builder.post(body.body);
            return this;
        }

        public w b() {
            return new w(builder.build());
        }
    }
}
