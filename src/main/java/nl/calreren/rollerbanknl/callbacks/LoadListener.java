/*
 * Callback for a load that fails or yields an untyped report list.
 */
package nl.calreren.rollerbanknl.callbacks;

import java.util.ArrayList;

public interface LoadListener {
    void onLoadFailed();

    void onLoadFinished(ArrayList reports);
}
