// Stand-in for the hot-patch service (service, plain stand-in): there is no patch server here.
package com.taobao.sophix;

import android.util.Log;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Logs that there is no patch server; loads nothing. */
    public void queryAndLoadNewPatch() {
        Log.i("Sophix", "no patch server here; no patch loaded");
    }
}
