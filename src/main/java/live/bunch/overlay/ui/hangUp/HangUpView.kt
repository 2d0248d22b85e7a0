/*
 * Draws a hang-up confirmation overlay with a scrim, a hang-up button and a go-back button, and
 * passes their input to an injected presenter. Attaching to a window subscribes to the clicks and
 * calls presenter onCreate, and detaching clears those subscriptions and calls onDestroy. show and
 * hide slide both buttons 100 px and fade them, and run an optional action when the
 * later-finishing animation ends.
 */
package live.bunch.overlay.ui.hangUp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import live.bunch.overlay.R
import live.bunch.overlay.di.globalInjector
import live.bunch.overlay.platform.extensions.DEFAULT_CLICK_THROTTLE

class HangUpView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), HangUpContract.View {

    private val disposables = CompositeDisposable()

    private val touchCapture by lazy { requireViewById<View>(R.id.hangup_scrim) }
    private val hangUpButton by lazy { requireViewById<View>(R.id.hangup_btn_hang_up) }
    private val goBackButton by lazy { requireViewById<View>(R.id.hangup_btn_go_back) }

    /**
     * lazyOf wraps a value that is already computed, so the presenter is resolved when the view is
     * built, not on first access.
     */
    override val presenter: HangUpContract.Presenter? by lazyOf(globalInjector
        .resolve(HangUpContract.Presenter::class.java))

    // region View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Lets requestFocus in show take focus in touch mode, so that onKeyDown receives the back
        // key.
        isFocusableInTouchMode = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor a never-emitting stream replaces real clicks. throttleFirst keeps
        // the first tap and drops any others within the next 500 ms.
        disposables.add((if (touchCapture.isInEditMode) Observable.never() else touchCapture.clicks()
            .throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS)).subscribe {
                presenter?.onBackgroundClick()
            })

        disposables.add((if (goBackButton.isInEditMode) Observable.never() else goBackButton.clicks()
            .throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS)).subscribe {
                presenter?.onBackPressed()
            })

        disposables.add((if (hangUpButton.isInEditMode) Observable.never() else hangUpButton.clicks()
            .throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS)).subscribe {
                presenter?.onConfirmClick()
            })

        // Runs after the click subscriptions are in place, so any presenter notified from here on
        // already has its input wired.
        presenter?.onCreate(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, not dispose, keeps the container usable, so a later reattach can add new
        // subscriptions.
        disposables.clear()
        presenter?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Consumed so back cancels through the presenter rather than reaching default
            // handling.
            KeyEvent.KEYCODE_BACK -> {
                presenter?.onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    // endregion

    // region Public API

    fun show() {
        showWithEndAction()
    }

    fun hide() {
        hideWithEndAction()
    }

    fun showWithEndAction(action: (() -> Unit)? = null) {
        touchCapture.visibility = View.VISIBLE

        // Starts 100 px low and transparent; translationYBy(-100f) brings it back to 0.
        hangUpButton.translationY = 100f
        hangUpButton.alpha = 0f
        hangUpButton.animate()
            .setDuration(150)
            .translationYBy(-100f)
            .alpha(1f)

        goBackButton.translationY = 100f
        goBackButton.alpha = 0f
        // Delayed 50 ms, so it ends at 200 ms against 150 ms for the hang-up button, which is why
        // it carries the end action.
        goBackButton.animate()
            .setStartDelay(50)
            .setDuration(150)
            .translationYBy(-100f)
            .alpha(1f)
            .withEndAction { action?.invoke() }

        requestFocus()
    }

    fun hideWithEndAction(action: (() -> Unit)? = null) {
        // Dropping focus stops back-key delivery while the view hides.
        clearFocus()
        touchCapture.visibility = View.GONE
        // Here the hang-up button is delayed instead, so it finishes last and runs the end action.
        hangUpButton.animate()
            .setStartDelay(50)
            .setDuration(150)
            .translationYBy(100f)
            .alpha(0f)
            .withEndAction { action?.invoke() }

        goBackButton.animate()
            .setDuration(150)
            .translationYBy(100f)
            .alpha(0f)
    }

    // endregion

    companion object {

        /**
         * Inflated with no parent, so the caller must add the returned view to a window or group.
         */
        @SuppressLint("InflateParams")
        fun create(context: Context): HangUpView {
            return LayoutInflater.from(context).inflate(R.layout.layout_hangup, null) as HangUpView
        }
    }
}
