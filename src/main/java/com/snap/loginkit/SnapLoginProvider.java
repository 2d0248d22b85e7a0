/*
 * Lazily builds one shared login component on top of the core SnapKit component and hands out its
 * SnapLogin. The first call to getComponent records the LoginKit version with the core event
 * factory and then builds the component. Later calls reuse the cached component, and the class
 * lock keeps concurrent first calls from building two.
 */
package com.snap.loginkit;

import android.content.Context;

import com.snap.corekit.SnapKit;
import com.snap.corekit.SnapKitComponent;
import com.snap.loginkit.internal.DaggerLoginComponent;
import com.snap.loginkit.internal.LoginComponent;

public class SnapLoginProvider {

    static DaggerLoginComponent loginComponent;

    public static SnapLogin get(final Context context) {
        return getComponent(context).getSnapLogin();
    }

    static synchronized LoginComponent getComponent(final Context context) {
        if (loginComponent == null) {
            SnapKitComponent snapKitComponent = SnapKit.getComponent(context);

            snapKitComponent.kitEventBaseFactory().setLoginKitVersion(getVersion());
            // The cast relies on build returning a DaggerLoginComponent.
            loginComponent = (DaggerLoginComponent) DaggerLoginComponent.builder()
                    .setSnapKitComponent(snapKitComponent)
                    .build();
        }
        return loginComponent;
    }

    /**
     * Gets the version of the LoginKit.
     * @return LoginKit version
     */
    public static String getVersion() {
        return "2.1.1";
    }

}
