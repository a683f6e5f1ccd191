package com.f.b;

import android.content.Context;

import com.squareup.picasso.Picasso;

/** Stand-in under a shortened name: the image loader, handing on to Picasso 2.5.2. */
public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** A request for the image at this address. */
    public x a(String url) {
        return new x(picasso.load(url));
    }
}
