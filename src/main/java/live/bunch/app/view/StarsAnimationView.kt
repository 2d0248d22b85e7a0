/*
 * Draws an endless starfield on a SurfaceView from a background thread. resume starts a loop that
 * calls draw about every 16 ms, and pause stops that loop and waits for it to exit. The attach,
 * detach and visibility callbacks drive those two methods. The running flag is the only state that
 * the UI thread and the loop share. Each frame paints the gradient drawable, then fifty dots
 * placed from a fixed seed and the clock.
 */
package live.bunch.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.SurfaceView

import androidx.appcompat.content.res.AppCompatResources

import kotlin.concurrent.thread
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.tools.dip
import live.bunch.palette.tools.setupViewExtensions

/**
 * Draws stars moving outward from the center over a gradient background.
 */
class StarsAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    private companion object {
        private const val STARS = 50
        private const val TIME_DRAW = 3000L
        /**
         * Integer math gives 1000 / 60 = 16 ms of sleep after each frame, on top of the time spent
         * drawing.
         */
        private const val TIME_FPS = 1000L / 60L
    }

    /*** View fields ***/

    private var thread: Thread? = null
    /**
     * The UI thread writes this flag and the render loop reads it, so the loop must see the change
     * in order to stop.
     */
    @Volatile
    private var running: Boolean = false
    private val paint: Paint = Paint().apply { color = Color.WHITE }
    private val gradientDrawable = AppCompatResources.getDrawable(context, R.drawable.unity_loading_background)
    /**
     * Used both as a clock offset and as the seed of the Random in each frame, so each instance
     * gets its own star layout.
     */
    private val seed = System.nanoTime()

    /*** Initialization ***/

    init {
        context.setupViewExtensions()
        setZOrderMediaOverlay(true)
        // A transparent surface format lets the pixels cleared in each frame show whatever lies
        // behind the surface.
        holder.setFormat(PixelFormat.TRANSPARENT)
    }

    /*** Functions ***/

    private fun pause() {
        if (!running) return
        // Cleared before the join so the loop exits after its current frame and sleep; join blocks
        // the caller until then.
        running = false
        try {
            thread?.join()
            thread = null
        } catch (e: InterruptedException) {
            // Nothing to do
        }
    }

    private fun resume() {
        // Keeps a second render thread from starting when the visibility and attach callbacks both
        // fire.
        if (running) return
        running = true
        thread = thread {
            while (running) {
                draw()
                Thread.sleep(TIME_FPS)
            }
        }
    }

    private fun draw() {
        // Skips the frame when the surface does not exist yet or has been destroyed, or when no
        // canvas can be locked.
        if (!holder.surface.isValid) return
        val canvas = holder.lockCanvas() ?: return

        // Wipes the previous frame to transparent before the background and stars are redrawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.save()

        // Draw background
        gradientDrawable?.setBounds(0, 0, width, height)
        gradientDrawable?.draw(canvas)

        // Draw moving stars
        val time = System.currentTimeMillis() + seed
        // Half the diagonal, so a star at full progress reaches the distance from the center to a
        // corner.
        val maxRadius = sqrt((width * width + height * height).toFloat()) / 2f
        val startRadius = 2.dip.toFloat()
        val endRadius = 12.dip.toFloat()
        // The Random is built anew from the same seed every frame, so each star gets the same
        // offset and angle every time and only the clock moves it.
        val rand = Random(seed)
        repeat(STARS) {
            val startTime = rand.nextInt(3000).toLong()
            val angle = rand.nextFloat() * Math.PI * 2
            // A fraction from 0 to 1 through the 3-second cycle; each star's random offset shifts
            // its place in that cycle.
            val xyPro = ((time + startTime) % TIME_DRAW) / TIME_DRAW.toFloat()
            // This equals xyPro to the fourth power, so stars linger near the center and then
            // speed outward; for example, xyPro 0.5 gives 0.0625.
            val pro = (1f * (1f - 0f) * xyPro + 0f).pow(4)
            val diameter = startRadius + (endRadius - startRadius) * pro
            val posX = width / 2 + cos(angle).toFloat() * pro * maxRadius
            val posY = height / 2 + sin(angle).toFloat() * pro * maxRadius

            // Alpha rises to at most 127 at the edge; with pro 0.0625 it is 255 × 0.03125, which
            // truncates to 7.
            paint.alpha = (255 * (0.5f * pro + 0f)).toInt()
            canvas.drawCircle(posX, posY, diameter / 2f, paint)
        }

        canvas.restore()
        holder.unlockCanvasAndPost(canvas)
    }

    /*** Framework callbacks ***/

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            resume()
        } else {
            pause()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }
}
