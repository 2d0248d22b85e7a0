/*
 * Manages a video session's window overlays through OverlayManager. These are a collapsed MainView
 * holding one VideoPreview per member, a drop-to-hang-up target and a full-screen hang-up prompt.
 * showPreview installs the drop target and main view on first need, and removing the last preview
 * uninstalls the main view again. A drag listener measures the collapsed view's center against the
 * drop target and tells the presenter whether the drag ended inside it. Expanding saves the
 * collapsed window position so dismissing can restore it, and snapping reports the old and new
 * positions.
 */
package live.bunch.overlay.ui

import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager

import com.facebook.react.bridge.UiThreadUtil

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import live.bunch.overlay.R
import live.bunch.overlay.di.globalInjector
import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.InitialPosition
import live.bunch.overlay.platform.Orientation
import live.bunch.overlay.ui.base.DragListener
import live.bunch.overlay.ui.base.OverlayManager
import live.bunch.overlay.ui.hangUp.HangUpView
import live.bunch.overlay.ui.main.DropToHangUpView
import live.bunch.overlay.ui.main.MainView
import live.bunch.overlay.ui.video.VideoPreview
import live.bunch.overlay.ui.video.VideoPreviewProvider

/**
 * Contains all Views that constitute the "showing video conference" state.
 */
class RootView(context: Context, viewManager: WindowManager) : OverlayManager(context, viewManager), RootContract.View {
    /**
     * lazyOf wraps a value that is already computed, so the provider is resolved from the injector
     * when RootView is constructed, not on first use.
     */
    private val previewProvider: VideoPreviewProvider by lazyOf(globalInjector.resolve(VideoPreviewProvider::class.java))

    private var hangUpView: HangUpView? = null
    internal var mainView: MainView? = null
    override var presenter: RootContract.Presenter? = null
    /**
     * Keyed by member id, and a linked map keeps insertion order. When the map becomes empty,
     * innerHidePreview uninstalls the main view.
     */
    internal var videoPreviews: MutableMap<Int, VideoPreview> = linkedMapOf()
    /**
     * Collapsed (x, y) window position of the main view. It is restored by dismissExpandedView and
     * reported as the previous location when snapping.
     */
    private var savedMinimizedLoc = 0 to 0
    private val dropToHangUpView by lazy { DropToHangUpView.create(context) }
    override var initialPosition = InitialPosition(0f, 0.1f)

    private val dragListener = object : DragListener {
        private var inDropTarget = false
        // Set in onStart, so onUpdate must not run before onStart.
        private lateinit var dropToHangUpViewPos: Point

        override fun onStart(v: View) {
            presenter?.onStartDraggingCollapsedView()

            dropToHangUpViewPos = getChildPosition(dropToHangUpView)
            inDropTarget = false
        }

        // The drop point is offset by the drop view's window position captured at drag start, so
        // both points share screen coordinates.
        fun updateDropView(draggedViewCenter: Point) {
            val dropPoint = dropToHangUpView.dropPoint
            dropPoint.x += dropToHangUpViewPos.x
            dropPoint.y += dropToHangUpViewPos.y

            val draggableSize = dropToHangUpView.height
            val distance = sqrt(((dropPoint.x - draggedViewCenter.x) * (dropPoint.x - draggedViewCenter.x) + (dropPoint.y - draggedViewCenter.y) * (dropPoint.y - draggedViewCenter.y)).toDouble()).toFloat()
            // With a height of 200, t is 100. A distance of 50 gives scale min(1.5, 1) = 1, which
            // counts as inside the target. A distance of 150 gives 0.5, which does not.
            if (distance < draggableSize) {
                val t = draggableSize / 2f
                val scale = max(0f, min(1f - (distance - t) / t, 1f))
                inDropTarget = 1f <= scale
                dropToHangUpView.dropPointScale = scale
            } else {
                // Beyond the height radius, only the flag is reset and dropPointScale keeps its
                // last value.
                inDropTarget = false
            }
        }

        override fun onUpdate(v: View, x: Float, y: Float) {
            // The center comes from the dragged window's bounds, not from the x and y arguments.
            val bounds = getChildBounds(v)
            val viewCenter = Point(bounds.centerX(), bounds.centerY())
            updateDropView(viewCenter)
        }

        override fun onEnd(v: View) {
            presenter?.onEndDraggingCollapsedView(inDropTarget)
        }
    }

    override fun removeAllOverlays() {
        // Each preview goes through innerHidePreview, which does its map removal and release on
        // the UI thread.
        for (id in videoPreviews.keys)
            innerHidePreview(id)
        removeAllViews()

        mainView = null
        hangUpView = null
    }

    override fun presentExpandedView() {
        val v = mainView ?: return
        // The position must be saved before maximize moves the window, or dismissExpandedView
        // would restore the expanded position.
        saveMinimizedLocation(v)
        destroyDraggable(v)
        maximize(v)
    }

    private fun saveMinimizedLocation(v: MainView) {
        val layoutParams = v.layoutParams as WindowManager.LayoutParams
        savedMinimizedLoc = Pair(layoutParams.x, layoutParams.y)
    }

    override fun dismissExpandedView() {
        val v = mainView ?: return
        minimize(v, savedMinimizedLoc.first, savedMinimizedLoc.second)
        makeDraggable(v, dragListener)
    }

    override fun presentHangUpPrompt() {
        // A second call while the prompt is up does nothing.
        if (hangUpView != null) return
        showScrim()
        val view = HangUpView.create(context)
        addView(view, WindowManager.LayoutParams(MATCH_PARENT, MATCH_PARENT), true)
        view.show()
        hangUpView = view
    }

    override fun dismissHangUpPrompt() {
        // The view leaves only when its hide animation ends, but the field is cleared at once so a
        // new prompt can be created meanwhile.
        hangUpView?.also { v ->
            v.hideWithEndAction {
                removeView(v)
            }
        }
        hangUpView = null
        hideScrim()
    }

    override fun showPreview(member: ChannelMember) {
        UiThreadUtil.runOnUiThread {
            // A member the provider returns no preview for is ignored, and nothing is installed.
            val preview = previewProvider.preview(member) ?: return@runOnUiThread
            videoPreviews[member.id] = preview

            // Both installs return early when already present, so later calls only add the
            // preview.
            installDropToHangUpView()
            installMainView()
            mainView!!.addPreview(preview)
        }
    }

    override fun hidePreview(member: ChannelMember) {
        innerHidePreview(member.id)
    }

    override fun updatePreview(member: ChannelMember) {
        // Only members that already have a stored preview are updated.
        videoPreviews[member.id]?.member = member
    }

    override fun snapCollapsedViewToEdge() {
        val mainView = mainView ?: return
        val finalPos = snapToEdge(mainView)
        val currentLocation = Pair(finalPos.x, finalPos.y)
        val displaySize = getDisplaySize().let { Pair(it.x, it.y) }

        // The old saved position is reported alongside the new one, and then the new one becomes
        // the saved position.
        presenter?.onCollapsedViewWillSnapToLocation(savedMinimizedLoc, currentLocation, displaySize)
        savedMinimizedLoc = currentLocation
    }

    override fun fixCollapsedViewInitialPosition() {
        val mainView = mainView ?: return
        val layoutParams = mainView.layoutParams as WindowManager.LayoutParams
        val initialPos = mainViewInitialPosition(layoutParams.width, layoutParams.height)
        layoutParams.x = initialPos.first
        layoutParams.y = initialPos.second
        updateViewLayout(mainView, layoutParams)
    }

    override fun fixDropViewPosition() {
        if (dropToHangUpView.parent != null) {
            val layoutParams = dropToHangUpView.layoutParams as WindowManager.LayoutParams
            val initialPos = dropViewPosition()
            layoutParams.x = initialPos.first
            layoutParams.y = initialPos.second
            updateViewLayout(dropToHangUpView, layoutParams)
        }
    }

    override fun presentDropToHangUpView() {
        val (x, y) = dropViewPosition()
        updateViewPosition(dropToHangUpView, x, y)
        dropToHangUpView.show()
    }

    override fun dismissDropToHangUpView() {
        dropToHangUpView.hide()
    }

    private fun installDropToHangUpView() {
        if (dropToHangUpView.parent != null) return
        val (x, y) = dropViewPosition()
        addView(dropToHangUpView, x, y)
    }

    private fun dropViewPosition(): Pair<Int, Int> {
        val landscape = orientationHelper.orientation == Orientation.LANDSCAPE
        // Landscape without fullscreen passes false to getDisplaySize, and every other case passes
        // true.
        val displaySize = getDisplaySize(systemUiDetector.fullscreen || !landscape)
        val displaySizeAdapted = Size(displaySize.x, displaySize.y)

        val draggableSize = DropToHangUpView.getSize(context)

        // For a 1080x1920 display and a 200x200 drop view, this gives x = 440 and y = 1720. x is
        // clamped to 0 when the view is wider than the display.
        val x = Math.max(displaySizeAdapted.width / 2 - draggableSize.width / 2, 0)
        val y = displaySizeAdapted.height - draggableSize.height
        return Pair(x, y)
    }

    /**
     * Horizontal centering wins over right, and right wins over left, with 0 as the fallback. The
     * same order applies vertically. For example, right = 0.05 on a 1080 width with w = 150 gives
     * x = 1080 - 54 - 150 = 876.
     */
    private fun mainViewInitialPosition(w: Int, h: Int): Pair<Int, Int> {
        val displaySize = getDisplaySize(true).let { Size(it.x, it.y) }
        val x: Int
        if (initialPosition.centerHorizontal) {
            x = displaySize.width / 2 - w / 2
        } else if (initialPosition.right != null) {
            x = displaySize.width - (initialPosition.right!! * displaySize.width).toInt() - w
        } else if (initialPosition.left != null) {
            x = (initialPosition.left!! * displaySize.width).toInt()
        } else {
            x = 0
        }

        val y: Int
        if (initialPosition.centerVertical) {
            y = displaySize.height / 2 - h / 2
        } else if (initialPosition.bottom != null) {
            y = displaySize.height - (initialPosition.bottom!! * displaySize.height).toInt() - h
        } else if (initialPosition.top != null) {
            y = (initialPosition.top!! * displaySize.height).toInt()
        } else {
            y = 0
        }

        return Pair(x, y)
    }

    private fun installMainView() {
        if (mainView != null) return

        val view = MainView.create(context)
        val layoutParams = overlayLayoutParams().apply {
            // The position is computed from these collapsed dimensions, so it fits the collapsed
            // window.
            width = context.resources.getDimension(R.dimen.chat_head_collapsed_width).toInt()
            height = context.resources.getDimension(R.dimen.chat_head_collapsed_height).toInt()
        }
        val initialPos = mainViewInitialPosition(layoutParams.width, layoutParams.height)
        layoutParams.x = initialPos.first
        layoutParams.y = initialPos.second
        addView(view, layoutParams)
        makeDraggable(view, dragListener)
        // Saving right after adding gives dismissExpandedView and snapCollapsedViewToEdge a
        // starting position before any expand or snap.
        saveMinimizedLocation(view)
        mainView = view
    }

    internal fun uninstallMainView() {
        mainView?.let {
            destroyDraggable(it)
            removeView(it)
        }
        mainView = null
    }

    private fun innerHidePreview(id: Int) {
        // The lookup happens now, but the map removal happens on the UI thread. An id not in the
        // map returns early.
        val preview = videoPreviews[id] ?: return

        UiThreadUtil.runOnUiThread {
            videoPreviews.remove(id)
            mainView?.removePreview(preview)

            // Removing the last preview takes the main view down, and the next showPreview builds
            // a fresh one.
            if (videoPreviews.isEmpty()) uninstallMainView()

            // The preview is released only after it has left the map and the main view.
            preview.release()
        }
    }
}
