// Stand-in for React Native (com.facebook.react), the host program that ran the JS side of the
// older overlay and modules (live.bunch.overlay, RNNotificationModule); it cannot run here.
// The base of a native module: it keeps the context it was made with and is known by its name.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) { this.reactContext = reactContext; }

    protected final ReactApplicationContext getReactApplicationContext() { return reactContext; }

    public abstract String getName();
}
