package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in for the billing library's processor. No store is reached: a purchase is answered
 * unpaid, and nothing is purchased unless a test's own call records it with recordPurchase.
 */
public class c {
    private final IBillingHandler handler;
    private final Set<String> purchased = new HashSet<>();

    public c(Context context, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Starts the purchase of this product; the stand-in store answers unpaid. */
    public boolean a(Activity activity, String productId) {
        Log.i("Billing", "purchase of " + productId + " answered unpaid");
        return false;
    }

    /** Whether this activity result belongs to a purchase; none does here. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    /** For tests alone: records a finished purchase and tells the handler. */
    public void recordPurchase(String productId) {
        purchased.add(productId);
        handler.onProductPurchased(productId, new h(productId));
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, h details);
    }
}
