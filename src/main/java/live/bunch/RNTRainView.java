/*
 * Hosts child views whose placement is driven by a Physics instance, and forwards size, layout,
 * draw, touch and child-removal callbacks to it. While the view is attached to a window,
 * accelerometer readings overwrite gravity along the selected axes. Gravity set through setGravity
 * therefore lasts only until the next sensor event on those axes. Children created from attributes
 * get layout params that carry a PhysicsConfig for Physics to read.
 */
package live.bunch;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.facebook.react.views.view.ReactViewGroup;

import live.bunch.physics.Physics;
import live.bunch.physics.PhysicsConfig;
import live.bunch.physics.PhysicsLayoutParams;
import live.bunch.physics.PhysicsLayoutParamsProcessor;

/**
 * The native RNTRainView.
 * It holds a Physics instance and forwards its own layout, draw and touch events to it.
 */
public class RNTRainView extends ReactViewGroup {

    private static final String TAG = "RNTRainView";

    final private Sensor accelerometer;

    private static final int GRAVITY_AXIS_NONE = 0;
    private static final int GRAVITY_AXIS_X = 1;
    private static final int GRAVITY_AXIS_Y = 2;

    private final Physics physics;
    private final SensorManager sensorManager;

    private boolean debugDraw = false;
    private boolean useAccelerometer = true;
    /**
     * Bit mask tested in the listener: 1 drives gravity x, 2 drives gravity y, 3 would drive both.
     * The default of 1 leaves vertical gravity to setGravity.
     */
    private int accelerometerGravityAxis = GRAVITY_AXIS_X;

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The flag is checked on every event instead of unregistering, so the listener stays
            // registered while disabled and simply ignores readings.
            if (!useAccelerometer) {
                return;
            }

            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                return;
            }

            // Only x is negated. With the default axis, a reading of (2, 9) sets gravity x to -2
            // and leaves gravity y unchanged.
            final float x = event.values[0];
            final float y = event.values[1];

            if ((accelerometerGravityAxis & GRAVITY_AXIS_X) == GRAVITY_AXIS_X) {
                physics.setGravityX(-x);
            }

            if ((accelerometerGravityAxis & GRAVITY_AXIS_Y) == GRAVITY_AXIS_Y) {
                physics.setGravityY(y);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public RNTRainView(Context context) {
        super(context);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.physics = new Physics(this);
        // ViewGroups skip onDraw by default; clearing this flag makes onDraw run so Physics gets
        // the canvas.
        setWillNotDraw(false);
    }

    public void enableDebugDraw(boolean debug) {
        debugDraw = debug;
        physics.setDebugDraw(debug);
    }

    public void enableAccelerometer(boolean use) {
        useAccelerometer = use;
    }

    /**
     * Sets both axes, but with the accelerometer enabled the next sensor event replaces the x
     * value under the default mask.
     */
    public void setGravity(float x, float y) {
        physics.setGravity(x, y);
    }

    public void enableBoundsTop(boolean enabled) {
        physics.setTopBounds(enabled);
    }

    public void enableBoundsBottom(boolean enabled) {
        physics.setBottomBounds(enabled);
    }

    public void enableBoundsLeft(boolean enabled) {
        physics.setLeftBounds(enabled);
    }

    public void enableBoundsRight(boolean enabled) {
        physics.setRightBounds(enabled);
    }

    @Override
    public void removeViewAt(int index) {
        // The child is read before super removes it; afterwards the same index would point at the
        // next child or be out of range.
        physics.willRemoveView(getChildAt(index));
        super.removeViewAt(index);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here pairs with the registration in onAttachedToWindow, so no sensor
        // events reach Physics after detach.
        sensorManager.unregisterListener(sensorEventListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        physics.onSizeChanged(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        physics.onLayout(changed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        physics.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Physics decides whether this view takes the gesture away from its children.
        return physics.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return physics.onTouchEvent(ev);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Overridden so children built from XML attributes get the nested LayoutParams with a
        // PhysicsConfig instead of the default type.
        return new LayoutParams(getContext(), attributeSet);
    }

    /**
     * Keeps FrameLayout positioning and adds the PhysicsLayoutParams accessor. The config is
     * parsed once, when the params are constructed.
     */
    private static class LayoutParams extends FrameLayout.LayoutParams implements PhysicsLayoutParams {

        PhysicsConfig config;

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            config = PhysicsLayoutParamsProcessor.process(context, attributeSet);
        }

        @Override
        public PhysicsConfig getConfig() {
            return config;
        }
    }
}
