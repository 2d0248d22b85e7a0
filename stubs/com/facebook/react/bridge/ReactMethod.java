// Stand-in for React Native (com.facebook.react), the host program that ran the JS side of the
// older overlay and modules (live.bunch.overlay, RNNotificationModule); it cannot run here.
// Marks a module method that JS may call.
package com.facebook.react.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactMethod {}
