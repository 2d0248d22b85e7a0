// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit;

import android.content.Context;

public final class SnapKit {
    private static SnapKitComponent component;

    private SnapKit() {}

    /** One component per process, built on first use from the application context. */
    public static synchronized SnapKitComponent getComponent(Context context) {
        if (component == null) {
            component = new SnapKitComponent(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return component;
    }
}
