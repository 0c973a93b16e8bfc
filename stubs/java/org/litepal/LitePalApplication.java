// Stands in for LitePal 1.x's LitePalApplication: holds the context the database is opened with.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    private static Context context;
    private static int generation;

    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        generation++;
    }

    public static synchronized Context getContext() {
        if (context == null) throw new IllegalStateException("LitePalApplication.initialize(Context) was not called");
        return context;
    }

    // Changes on every initialize, so a new application (as in a new test) gets a fresh database handle.
    public static synchronized int getGeneration() {
        return generation;
    }
}
