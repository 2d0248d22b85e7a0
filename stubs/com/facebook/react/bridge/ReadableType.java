// Stand-in for React Native (com.facebook.react), the host program that ran the JS side of the
// older overlay and modules (live.bunch.overlay, RNNotificationModule); it cannot run here.
package com.facebook.react.bridge;

public enum ReadableType { Null, Boolean, Number, String, Map, Array }
