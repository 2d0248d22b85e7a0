/*
 * Holds top-level float constants for overlay margins and for fling velocity and friction, and
 * the manager of the overlay's windows.
 */
package live.bunch.overlay.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import kotlin.math.hypot
import live.bunch.overlay.di.globalInjector
import live.bunch.overlay.platform.OrientationHelper
import live.bunch.overlay.platform.SystemUiDetector

const val MARGIN_TOP = 30f

const val MARGIN_RIGHT = -40f

const val MARGIN_LEFT = -40f

const val MARGIN_TOP_FULLSCREEN = -40f

const val MARGIN_BOTTOM = 0f

const val FLING_MIN_VELOCITY = 200f

const val FLING_FRICTION = 1f

/**
 * Places the overlay's views in their own windows over other apps: adds, moves and removes them,
 * lets a view be dragged by touch, snaps a view to the nearest side edge, switches an
 * [OverlayWindow] between its minimized and maximized size, and shows a scrim under prompts.
 * Margins are in dp.
 */
abstract class OverlayManager(val context: Context, private val windowManager: WindowManager) {
    protected val orientationHelper: OrientationHelper by lazy { globalInjector.resolve(OrientationHelper::class.java) }
    protected val systemUiDetector: SystemUiDetector by lazy { globalInjector.resolve(SystemUiDetector::class.java) }
    private val views = mutableListOf<View>()
    private val scrim by lazy { View(context).apply { setBackgroundColor(0x99000000.toInt()) } }

    private fun dp(value: Float) = (value * context.resources.displayMetrics.density).toInt()

    fun overlayLayoutParams() = WindowManager.LayoutParams(
        WRAP_CONTENT, WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.START }

    /** A focusable window takes key events (the back key) away from the app below. */
    fun addView(view: View, layoutParams: WindowManager.LayoutParams, focusable: Boolean = false) {
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.gravity = Gravity.TOP or Gravity.START
        setFocusable(layoutParams, focusable)
        windowManager.addView(view, layoutParams)
        views += view
    }

    fun addView(view: View, x: Int, y: Int) = addView(view, overlayLayoutParams().apply { this.x = x; this.y = y })

    fun removeView(view: View) {
        if (views.remove(view)) windowManager.removeView(view)
    }

    fun removeAllViews() = views.toList().forEach(::removeView)

    fun updateViewLayout(view: View, layoutParams: WindowManager.LayoutParams) = windowManager.updateViewLayout(view, layoutParams)

    fun updateViewPosition(view: View, x: Int, y: Int) {
        val layoutParams = view.layoutParams as WindowManager.LayoutParams
        layoutParams.x = x
        layoutParams.y = y
        updateViewLayout(view, layoutParams)
    }

    fun getChildPosition(view: View): Point = (view.layoutParams as WindowManager.LayoutParams).let { Point(it.x, it.y) }

    fun getChildBounds(view: View): Rect = getChildPosition(view).let { Rect(it.x, it.y, it.x + view.width, it.y + view.height) }

    /** The whole display, or with [withSystemBars] false the part the system bars leave. */
    @Suppress("DEPRECATION")
    fun getDisplaySize(withSystemBars: Boolean = false): Point = Point().also {
        if (withSystemBars) windowManager.defaultDisplay.getRealSize(it) else windowManager.defaultDisplay.getSize(it)
    }

    fun showScrim() {
        if (scrim.parent == null) addView(scrim, WindowManager.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun hideScrim() = removeView(scrim)

    /** The view follows the finger; [listener] hears the drag's start, each move and its end. */
    @SuppressLint("ClickableViewAccessibility")
    fun makeDraggable(view: View, listener: DragListener) {
        val start = Point()
        val touchStart = PointF()
        var dragging = false
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    start.set(getChildPosition(v).x, getChildPosition(v).y)
                    touchStart.set(event.rawX, event.rawY)
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - touchStart.x
                    val dy = event.rawY - touchStart.y
                    if (!dragging && hypot(dx, dy) > touchSlop) {
                        dragging = true
                        listener.onStart(v)
                    }
                    if (dragging) {
                        updateViewPosition(v, start.x + dx.toInt(), start.y + dy.toInt())
                        listener.onUpdate(v, event.rawX, event.rawY)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) listener.onEnd(v)
            }
            // A touch that never moved past the slop stays a click for the view itself.
            dragging
        }
    }

    fun destroyDraggable(view: View) = view.setOnTouchListener(null)

    /** Moves the view to the nearer side edge, kept between the top and bottom margins. */
    fun snapToEdge(view: View): Point {
        val display = getDisplaySize()
        val bounds = getChildBounds(view)
        val x = if (bounds.centerX() < display.x / 2) dp(MARGIN_LEFT) else display.x - view.width - dp(MARGIN_RIGHT)
        val top = dp(if (systemUiDetector.fullscreen) MARGIN_TOP_FULLSCREEN else MARGIN_TOP)
        val y = bounds.top.coerceAtMost(display.y - view.height - dp(MARGIN_BOTTOM)).coerceAtLeast(top)
        updateViewPosition(view, x, y)
        return Point(x, y)
    }

    /** Fills the display with the window, which then takes the back key. */
    fun maximize(window: OverlayWindow) {
        val layoutParams = window.layoutParams as WindowManager.LayoutParams
        val transition = ChangeBounds()
        window.onPrepareMaximizeTransition(transition)
        TransitionManager.beginDelayedTransition(window, transition)
        window.onMaximizeTransition(transition)
        layoutParams.x = 0
        layoutParams.y = 0
        layoutParams.width = window.maximizedContentSize.width
        layoutParams.height = window.maximizedContentSize.height
        setFocusable(layoutParams, true)
        updateViewLayout(window, layoutParams)
    }

    /** Shrinks the window back to its minimized size at ([x], [y]). */
    fun minimize(window: OverlayWindow, x: Int, y: Int) {
        val layoutParams = window.layoutParams as WindowManager.LayoutParams
        val transition = ChangeBounds()
        window.onPrepareMinimizeTransition(transition)
        TransitionManager.beginDelayedTransition(window, transition)
        window.onMinimizeTransition(transition)
        layoutParams.x = x
        layoutParams.y = y
        layoutParams.width = window.minimizedSize.width
        layoutParams.height = window.minimizedSize.height
        setFocusable(layoutParams, false)
        updateViewLayout(window, layoutParams)
    }

    private fun setFocusable(layoutParams: WindowManager.LayoutParams, focusable: Boolean) {
        layoutParams.flags = if (focusable) layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
            else layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }
}
