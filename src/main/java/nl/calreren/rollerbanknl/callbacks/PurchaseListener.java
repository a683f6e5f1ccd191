/*
 * Callback receiving a product id and an h value when a purchase finishes.
 */
package nl.calreren.rollerbanknl.callbacks;

import com.b.a.a.a.h;

public interface PurchaseListener {

    void onPurchaseFinished(String productId, h purchaseInfo);

}
