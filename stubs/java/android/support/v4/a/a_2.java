package android.support.v4.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Stand-in under a shortened name: permission checks of support library 28. */
public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
