/*
 * Serves as a base for bottom-sheet dialog fragments. The sheet opens fully expanded and can be
 * sized to a fraction of the window's content height, growing to a second fraction when the
 * keyboard opens while the window has focus. Views may be inflated off the main thread into a
 * tagged FrameLayout, and then initialization moves from onViewCreated to onAsyncViewCreated. A
 * result passed to the producer is kept in producedResult until onDetach, which delivers it or
 * cancels the request against the navigation token and also cancels scope.
 */
package live.bunch.app.fragments.standard

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.touchlab.kermit.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import live.bunch.app.metrics.lifecycleObserver
import live.bunch.app.utils.contentSize
import live.bunch.app.utils.isKeyboardOpenFlow
import live.bunch.core.core
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.coroutines.withPreviousValue
import live.bunch.viewmodel.navigation.NavigationResultProducer

@Suppress("LeakingThis")
abstract class StandardBottomSheetFragment : BottomSheetDialogFragment() {
    private val logger = Logger.withTag("StandardBottomSheetFragment")

    private val screenLifecycleTracker by lazy { core().screenLifecycleTracker() }
    /**
     * Cancelled in onDetach, not with the view, so coroutines launched here, such as the keyboard
     * watcher, run until the fragment detaches.
     */
    protected val scope = MainScope() + CoroutineName("ViewModelScope")

    /**
     * Fed by the focus listener set in onViewCreated. It starts false, so the keyboard watch waits
     * until focus is first reported.
     */
    private val windowHasFocus = MutableStateFlow(false)

    /**
     * Null leaves the sheet height alone. Each ratio is a fraction of the window content height,
     * e.g. 0.5 of 2000 pixels gives 1000.
     */
    protected open val heightRatios: HeightRatios? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An async root carries ASYNC_VIEW_TAG and has no content yet, so initialization is
        // deferred to onAsyncViewCreated.
        if (view.tag != ASYNC_VIEW_TAG) {
            waitForInitialization(metadata())
        }
        view.viewTreeObserver.addOnWindowFocusChangeListener { windowHasFocus.value = it }
        // With skipCollapsed set, dragging down from expanded goes straight to hidden.
        getBottomSheetBehavior().run {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        heightRatios?.let { ratios ->
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on first call, so the keyboard-hidden height is applied once and
                    // later layouts do not overwrite the keyboard-visible height.
                    view.removeOnLayoutChangeListener(this)
                    expand(ratios.withKeyboardHidden)
                }
            })
            // With equal ratios the keyboard changes nothing, so no watcher is launched.
            if (ratios.withKeyboardHidden != ratios.withKeyboardVisible) {
                scope.launch {
                    waitForKeyboardBecomingOpenWhileInFocus(view)
                    // The dialog may be gone by the time the keyboard opens, and requireDialog
                    // inside expand would then throw.
                    if (dialog != null) {
                        expand(ratios.withKeyboardVisible)
                    }
                }
            }
        }
    }

    protected fun createViewAsync(layoutResourceId: Int, parent: ViewGroup?): View {
        // The placeholder is returned at once. The inflated layout is added to it later, in the
        // callback on the main thread.
        val outerView = FrameLayout(requireContext()).apply { tag = ASYNC_VIEW_TAG }
        AsyncLayoutInflater(requireContext())
            .inflate(layoutResourceId, parent) { view, _, _ ->
                if (context == null) {
                    logger.w { "Async view finished creating after fragment lost context. Skipping onAsyncViewCreated()" }
                    return@inflate
                }
                onAsyncViewCreated(view)
                outerView.addView(view)
            }
        return outerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A function reference is passed, so viewModel is read only when the observer asks for
        // metadata, not at registration.
        lifecycle.addObserver(screenLifecycleTracker.lifecycleObserver(this::metadata))
    }

    private suspend fun waitForKeyboardBecomingOpenWhileInFocus(view: View) {
        // transformLatest restarts on every focus change: nothing is emitted while unfocused.
        // first() then suspends until a closed-to-open keyboard change is seen while focused.
        windowHasFocus.transformLatest { hasFocus ->
            emitAll(
                if (hasFocus) {
                    view.isKeyboardOpenFlow().withPreviousValue().filter { !it.previous && it.current }
                } else {
                    emptyFlow()
                }
            )
        }.first()
    }

    /**
     * An override that skips super skips waitForInitialization for async views.
     */
    protected open fun onAsyncViewCreated(view: View) {
        waitForInitialization(metadata())
    }

    override fun onDetach() {
        super.onDetach()
        // A stored result is delivered. With none, the request is cancelled, so a plain dismissal
        // counts as a cancel. With no token, nothing is sent.
        scope.cancel()
        navigationToken()?.let { token ->
            producedResult
                ?.let { navigator().produceResult(token, it) }
                ?: navigator().cancelResult(token)
        }
    }

    protected fun expand(toScreenHeightRatio: Float) {
        val dialog = requireDialog()
        val bottomSheet: View = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        // Posted so the height is set after the current layout pass, e.g. ratio 0.9 of 1600 pixels
        // sets 1440.
        bottomSheet.post {
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
            layoutParams.height = (dialog.window!!.contentSize.height * toScreenHeightRatio).toInt()
            bottomSheet.layoutParams = layoutParams
        }
    }

    protected fun makeTransparent() {
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    protected fun makeFullscreen() {
        // Unlike expand, a missing sheet view is ignored here instead of throwing.
        val bottomSheet: View? = requireDialog().findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
            layoutParams.height = MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
        }
    }

    protected fun getBottomSheetBehavior(): BottomSheetBehavior<View> {
        // Throws if called before the dialog exists.
        return BottomSheetBehavior.from(dialog!!.findViewById(R.id.design_bottom_sheet))
    }

    override fun dismissAllowingStateLoss() {
        // Dialogs added after this one are dismissed newest first, e.g. with [A, this, B, C], C is
        // queued before B. Each waits until it is resumed. If this fragment is not in the list,
        // indexOf gives -1 and every fragment is considered.
        parentFragmentManager.fragments.drop(parentFragmentManager.fragments.indexOf(this) + 1).reversed()
            .filterIsInstance<DialogFragment>()
            .forEach { dialog ->
                lifecycleScope.launchWhenResumed {
                    dialog.dismissAllowingStateLoss()
                }
            }
        super.dismissAllowingStateLoss()
    }

    protected fun <T : Any> resultProducer(): NavigationResultProducer<T> {
        return NavigationResultProducerImpl()
    }

    /**
     * Set by produce and read in onDetach. It stays null on cancel.
     */
    private var producedResult: Any? = null

    private inner class NavigationResultProducerImpl<T : Any> : NavigationResultProducer<T> {
        override fun produce(result: T) {
            producedResult = result
            // Dismissal waits until the fragment is resumed, so a result produced while paused
            // dismisses later.
            lifecycleScope.launchWhenResumed {
                dismissAllowingStateLoss()
            }
        }

        override fun cancel() {
            lifecycleScope.launchWhenResumed {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The local copy lets the smart cast apply to the open property. A null viewModel also throws.
     */
    internal fun metadata(): ScreenMetadata {
        val viewModel = viewModel
        if (viewModel !is ScreenMetadataProvider) {
            throw Exception(
                "viewModel $viewModel does not implement ScreenMetadataProvider. " +
                        "Did you forget to annotate it with @Screen, or to wrap it with wrapViewModel()?"
            )
        }
        return viewModel.metadata
    }

    // Lets the sheet be dragged only while the list is not being dragged by the user
    protected fun tieDismissabilityTo(recyclerView: RecyclerView) {
        // Written by the touch listener and read by the scroll listener.
        var isUserDragging = false
        recyclerView.setOnTouchListener { _, event ->
            isUserDragging = when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> true
                else -> false
            }
            // Returning false lets the RecyclerView handle the event as usual.
            false
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scrolls while a finger is down lock the sheet. Scrolls after the finger lifts, such
            // as flings, unlock it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (requireDialog() as? BottomSheetDialog)?.behavior?.isDraggable = !isUserDragging
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Going idle always re-enables dragging, so the sheet never stays locked after a
                // scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (requireDialog() as? BottomSheetDialog)?.behavior?.isDraggable = true
                }
            }
        })
    }

    protected abstract val viewModel: Any?

    class HeightRatios(val withKeyboardVisible: Float, val withKeyboardHidden: Float)

    private companion object {
        // Generated once, and compared in onViewCreated to spot async roots.
        private val ASYNC_VIEW_TAG: Int = View.generateViewId()
    }
}
