// Stand-in for React Native (com.facebook.react), the host program that ran the JS side of the
// older overlay and modules (live.bunch.overlay, RNNotificationModule); it cannot run here.
// The app makes one only as the empty default of a missing map: it holds no keys.
package com.facebook.react.bridge;

public class JavaOnlyMap implements ReadableMap {
    @Override public boolean hasKey(String name) { return false; }
    @Override public boolean isNull(String name) { return true; }
    @Override public ReadableType getType(String name) { return ReadableType.Null; }
    @Override public double getDouble(String name) { throw missing(name); }
    @Override public boolean getBoolean(String name) { throw missing(name); }
    @Override public String getString(String name) { throw missing(name); }
    @Override public ReadableMap getMap(String name) { throw missing(name); }

    private static IllegalArgumentException missing(String name) {
        return new IllegalArgumentException("No key " + name);
    }
}
