// Stand-in for the Stetho debug bridge (not served here): initialising it does nothing.
package com.facebook.stetho;

import android.content.Context;

/** Stand-in for the debug bridge (not served by the registries here); the program calls it only outside release builds. */
public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
