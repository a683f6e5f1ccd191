/*
 * Android creates this process-wide object at start. onCreate stores it for static access and
 * builds the c object with this class as its handler. When onProductPurchased fires, every
 * purchase listener is told first, and then every ad listener receives false. Ads show while
 * isPurchased of the fixed product id is false. Listeners stay referenced by the two lists until
 * their owners remove them.
 */
package nl.calreren.rollerbanknl;

import android.app.Application;

import com.b.a.a.a.c;
import com.b.a.a.a.h;

import java.util.ArrayList;
import java.util.List;

import nl.calreren.rollerbanknl.callbacks.AdRemovalListener;
import nl.calreren.rollerbanknl.callbacks.PurchaseListener;

/**
 * Holds the billing processor and tells the purchase and ad listeners when a purchase finishes.
 */
public class RollerbankNLApplication extends Application implements c.IBillingHandler {

    public static final String REMOVE_ADS = "rollerbanknl_remove_ads";

    private static RollerbankNLApplication instance;

    public c billingProcessor;

    private final List<PurchaseListener> purchaseListeners = new ArrayList<>();
    private final List<AdRemovalListener> adsStateListeners = new ArrayList<>();

    public static RollerbankNLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        billingProcessor = new c(this, this);
    }

    /** Ads show until the remove-ads product is purchased. */
    public boolean shouldShowAds() {
        return !billingProcessor.isPurchased(REMOVE_ADS);
    }

    @Override
    public void onProductPurchased(String productId, h details) {
        // Iterating over a copy lets a listener remove itself inside the callback without a
        // ConcurrentModificationException.
        for (PurchaseListener listener : new ArrayList<>(purchaseListeners)) {
            listener.onPurchaseFinished(productId, details);
        }
        for (AdRemovalListener listener : new ArrayList<>(adsStateListeners)) {
            // false is sent for any purchased product id, not only the remove-ads one.
            listener.onAdStateChanged(false);
        }
    }

    public void addPurchaseListener(PurchaseListener listener) {
        purchaseListeners.add(listener);
    }

    public void removePurchaseListener(PurchaseListener listener) {
        purchaseListeners.remove(listener);
    }

    public void addAdsStateListener(AdRemovalListener listener) {
        adsStateListeners.add(listener);
    }

    public void removeAdsStateListener(AdRemovalListener listener) {
        adsStateListeners.remove(listener);
    }
}
