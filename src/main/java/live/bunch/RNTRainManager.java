/*
 * Makes the native rain view available to React Native under the name "RNTRain". It creates one
 * view per instance and hands each JS prop straight to a setter on that view. Only gravity needs
 * parsing, from an array into two floats.
 */
package live.bunch;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RNTRainManager extends ViewGroupManager<RNTRainView> {

    public static final String REACT_CLASS = "RNTRain";

    @Override
    public RNTRainView createViewInstance(ThemedReactContext context) {
        return new RNTRainView(context);
    }

    @ReactProp(name = "debug")
    public void debug(RNTRainView view, boolean enabled) {
        view.enableDebugDraw(enabled);
    }

    /**
     * When the prop is absent or cleared, React Native applies true, so the accelerometer stays on
     * unless JS turns it off.
     */
    @ReactProp(name = "accelerometer", defaultBoolean = true)
    public void setUseAccelerometer(RNTRainView view, boolean enabled) {
        view.enableAccelerometer(enabled);
    }

    @ReactProp(name = "gravity")
    public void gravity(RNTRainView view, ReadableArray gravity) {
        // Defaults apply when the array is null or shorter than two entries, so [3] yields (0,
        // 9.8). Entries past index 1 are ignored, so [1, 2, 5] yields (1, 2).
        float x = 0, y = 9.8f;
        if (gravity != null && 1 < gravity.size()) {
            x = (float) gravity.getDouble(0);
            y = (float) gravity.getDouble(1);
        }
        view.setGravity(x, y);
    }

    @ReactProp(name = "boundsTop")
    public void boundsTop(RNTRainView view, boolean enabled) {
        view.enableBoundsTop(enabled);
    }

    @ReactProp(name = "boundsBottom")
    public void boundsBottom(RNTRainView view, boolean enabled) {
        view.enableBoundsBottom(enabled);
    }

    @ReactProp(name = "boundsLeft")
    public void boundsLeft(RNTRainView view, boolean enabled) {
        view.enableBoundsLeft(enabled);
    }

    @ReactProp(name = "boundsRight")
    public void boundsRight(RNTRainView view, boolean enabled) {
        view.enableBoundsRight(enabled);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
