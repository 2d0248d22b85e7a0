/*
 * Shows a card of six call-control buttons, forwards their throttled clicks to a presenter, and
 * shows the presenter's mute states on three of the buttons. The view comes from a layout whose
 * root is this class. When attached, it subscribes to every button into one shared container and
 * then hands itself to the presenter. When detached, it drops those subscriptions and tells the
 * presenter. Status updates run on the UI thread and set both the activated flag and the icon of
 * one button.
 */
package live.bunch.overlay.ui.panel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.react.bridge.UiThreadUtil
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import live.bunch.overlay.R
import live.bunch.overlay.di.globalInjector
import live.bunch.overlay.platform.extensions.DEFAULT_CLICK_THROTTLE
import java.util.concurrent.TimeUnit

class PanelView(context: Context, attrs: AttributeSet) : CardView(context, attrs), PanelContract.View {

    companion object {
        @SuppressLint("InflateParams")
        fun create(context: Context): PanelView {
            // The cast works only when the root element of layout_panel is this class; a null
            // parent means no parent layout params are applied.
            return LayoutInflater.from(context)
                .inflate(R.layout.layout_panel, null) as PanelView
        }
    }

    /**
     * lazyOf wraps a value that is already computed, so the injector lookup runs when the view is
     * constructed, not on first access.
     */
    override val presenter: PanelContract.Presenter? by lazyOf(globalInjector
            .resolve(PanelContract.Presenter::class.java))

    /**
     * clear() rather than dispose() is used on detach, so this container stays usable and a later
     * re-attach can subscribe again.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Lookups wait until first use, after inflation; requireViewById throws if the id is missing
     * from the layout.
     */
    private val panelMicButton: ImageButton by lazy { requireViewById<ImageButton>(R.id.panel_btn_mic) }
    private val panelVideoButton: ImageButton by lazy { requireViewById<ImageButton>(R.id.panel_btn_video) }
    private val panelSpeakerButton: ImageButton by lazy { requireViewById<ImageButton>(R.id.panel_btn_speaker) }
    private val panelHangUpButton: ImageButton by lazy { requireViewById<ImageButton>(R.id.panel_btn_hang_up) }
    private val panelShareLinkButton: TextView by lazy { requireViewById<TextView>(R.id.panel_btn_share_link) }
    private val panelOpenBunchButton: TextView by lazy { requireViewById<TextView>(R.id.panel_btn_open_bunch) }

    // Click stream throttled to one event per 500 ms; never emits in the layout editor.
    private fun View.throttledClicks(): Observable<Unit> =
        if (isInEditMode) Observable.never()
        else this.clicks().throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setFocusableInTouchMode(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(panelMicButton.throttledClicks().subscribe { presenter?.onToggleMyAudioClick() })
        disposables.add(panelVideoButton.throttledClicks().subscribe { presenter?.onToggleMyVideoClick() })
        disposables.add(panelSpeakerButton.throttledClicks().subscribe { presenter?.onToggleMuteAllClick() })
        disposables.add(panelHangUpButton.throttledClicks().subscribe { presenter?.onHangUpClick() })
        disposables.add(panelShareLinkButton.throttledClicks().subscribe { presenter?.onShareLinkClick() })
        disposables.add(panelOpenBunchButton.throttledClicks().subscribe { presenter?.onOpenAppClick() })
        // The presenter gets this view only after all click subscriptions are in place.
        presenter?.onCreate(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing first stops click events before the presenter is torn down.
        disposables.clear()
        presenter?.onDestroy()
    }

    override fun showMyAudioMuteStatus(muted: Boolean) {
        // Presenter callbacks may come from other threads, so the view changes run on the UI
        // thread.
        UiThreadUtil.runOnUiThread {
            // muted=true gives activated=true and ic_micoff; false gives ic_micon and
            // activated=false.
            panelMicButton.isActivated = muted
            resources?.let { resources ->
                val id: Int = if (muted) R.drawable.ic_micoff else R.drawable.ic_micon
                resources.getDrawable(id, null)?.let {
                    panelMicButton.setImageDrawable(it)
                }
            }
        }
    }

    /**
     * Same pattern as the mic button, with the camera icons.
     */
    override fun showMyVideoMuteStatus(muted: Boolean) {
        UiThreadUtil.runOnUiThread {
            panelVideoButton.isActivated = muted
            resources?.let { resources ->
                val id: Int = if (muted) R.drawable.ic_camoff else R.drawable.ic_camon
                resources.getDrawable(id, null)?.let {
                    panelVideoButton.setImageDrawable(it)
                }
            }
        }
    }

    /**
     * Same pattern as the mic button, with the volume icons.
     */
    override fun showMuteAllStatus(muted: Boolean) {
        UiThreadUtil.runOnUiThread {
            panelSpeakerButton.isActivated = muted
            resources?.let { resources ->
                val id: Int = if (muted) R.drawable.ic_volumeoff else R.drawable.ic_volumeon
                resources.getDrawable(id, null)?.let {
                    panelSpeakerButton.setImageDrawable(it)
                }
            }
        }
    }
}
