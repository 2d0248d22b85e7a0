/*
 * Counts frames with a Choreographer callback that re-posts itself on every frame. It exposes the
 * latest count and frame time, plus the default display's refresh rate.
 */
package live.bunch.platform

import android.content.Context
import android.view.Choreographer
import android.view.WindowManager
import live.bunch.model.performance.Frame
import live.bunch.model.performance.FrameRate

class FrameCountProviderImpl(
    private val context: Context,
) : FrameCountProvider {

    private var frameCount = 0L
    private var currentFrameTimeNanos: Long? = null
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            frameCount++
            currentFrameTimeNanos = frameTimeNanos
            // Without re-posting, the callback would run once and counting would stop.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override val deviceFrameRate: FrameRate by lazy {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        FrameRate(display.refreshRate.toDouble())
    }

    /**
     * Choreographer.getInstance needs a Looper on the constructing thread.
     */
    init {
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    /**
     * Before the first frame arrives, both the time and the count read 0.
     */
    override fun currentFrame(): Frame = Frame(
        currentFrameTimeNanos ?: 0,
        frameCount,
    )
}
