/*
 * Callback told whether ads are enabled; false marks the ads as removed.
 */
package nl.calreren.rollerbanknl.callbacks;

public interface AdRemovalListener {
    void onAdStateChanged(boolean isAdsEnabled);
}
