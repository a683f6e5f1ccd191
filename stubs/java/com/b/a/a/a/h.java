package com.b.a.a.a;

/** Plain stand-in for the billing library's details of a purchase. */
public class h {
    public final String productId;

    public h(String productId) {
        this.productId = productId;
    }
}
