package com.f.a;

import com.squareup.okhttp.FormEncodingBuilder;

/** Stand-in under a shortened name: a form body builder, handing on to OkHttp 2.7.5. */
public class o {
    private final FormEncodingBuilder builder = new FormEncodingBuilder();

    public o a(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public x a() {
        return new x(builder.build());
    }
}
