package com.f.b;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/** Stand-in under a shortened name: an image request, handing on to Picasso 2.5.2. */
public class x {
    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    /** Loads the image into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
