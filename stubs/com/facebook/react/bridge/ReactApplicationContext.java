// Stand-in for React Native (com.facebook.react), the host program that ran the JS side of the
// older overlay and modules (live.bunch.overlay, RNNotificationModule); it cannot run here.
// The context a native module gets: the application's context.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context context) { super(context.getApplicationContext()); }
}
