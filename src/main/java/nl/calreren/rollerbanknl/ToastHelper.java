/*
 * Shows the two long failure toasts in Dutch, one for loading checks and one for loading updates,
 * so every screen uses the same wording. Any Context that can show a toast works.
 */
package nl.calreren.rollerbanknl;

import android.content.Context;
import android.widget.Toast;

/** The failure toasts that several screens share. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showFailedChecksToast(Context context) {
        Toast.makeText(context, "Er ging iets fout bij het ophalen van de controles, probeer het later opnieuw", Toast.LENGTH_LONG).show();
    }

    public static void showFailedUpdatesToast(Context context) {
        Toast.makeText(context, "Er ging iets fout bij het ophalen van de updates, probeer het later opnieuw", Toast.LENGTH_LONG).show();
    }
}
