// Stand-in for React Native (com.facebook.react), the host program that ran the JS side of the
// older overlay and modules (live.bunch.overlay, RNNotificationModule); it cannot run here.
// The read side of a JS object handed to native code, as the app's code reads it.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);
    boolean isNull(String name);
    ReadableType getType(String name);
    double getDouble(String name);
    boolean getBoolean(String name);
    String getString(String name);
    ReadableMap getMap(String name);
}
