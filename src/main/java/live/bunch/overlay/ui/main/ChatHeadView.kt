/*
 * Renders one participant of a call as a card, with a video preview, an avatar, a name, mic and
 * camera status icons, a volume indicator and control buttons. A caller builds it with create,
 * then pushes state in through the properties and setters. The expanded flag set by create or by
 * the minimize and maximize transition callbacks picks between two looks, which
 * updateForExpandedState applies. Throttled click streams feed the optional listeners and are all
 * disposed when the view leaves the window.
 */
package live.bunch.overlay.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.transition.Transition
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import live.bunch.overlay.R
import live.bunch.overlay.platform.extensions.DEFAULT_CLICK_THROTTLE
import live.bunch.overlay.platform.extensions.isLandscape
import live.bunch.overlay.ui.video.VideoPreview

@SuppressLint("InflateParams")
class ChatHeadView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    companion object {
        /**
         * The expanded flag is only stored here; the look it selects is applied in
         * onAttachedToWindow.
         */
        fun create(context: Context, expanded: Boolean = false) =
                (LayoutInflater.from(context)
                        .inflate(R.layout.view_chat_head, null) as ChatHeadView).also {
                    it.expanded = expanded
                }
    }

    private var expanded = false

    /**
     * Each of these lazy lookups resolves on first access, and requireViewById throws if the
     * inflated layout lacks the id.
     */
    private val cardContainer by lazy {
        requireViewById<androidx.cardview.widget.CardView>(R.id.card_container)
    }
    private val previewContainer by lazy {
        requireViewById<ViewGroup>(R.id.preview_container)
    }

    private val avatarContainer by lazy {
        requireViewById<ViewGroup>(R.id.avatar_container)
    }

    private val overlayContainer by lazy {
        requireViewById<ViewGroup>(R.id.overlay_container)
    }
    private val decorOverlayBorder by lazy {
        requireViewById<View>(R.id.decor_overlay_border)
    }
    private val touchCapture by lazy {
        requireViewById<View>(R.id.touch_capture)
    }

    private val avatarImageView by lazy {
        requireViewById<ImageView>(R.id.img_avatar)
    }
    private val nameTextView by lazy {
        requireViewById<TextView>(R.id.txt_name)
    }

    private val statusMicOff by lazy {
        requireViewById<View>(R.id.img_status_mic_off)
    }

    private val statusMicMuted by lazy {
        requireViewById<View>(R.id.img_status_mic_muted)
    }

    private val statusMyMicMuted by lazy {
        requireViewById<View>(R.id.img_status_my_mic_muted)
    }

    private val infoOverlay by lazy { requireViewById<View>(R.id.info_overlay) }
    private val controls by lazy { requireViewById<LinearLayout>(R.id.controls) }

    private val controlsMicButton by lazy {
        requireViewById<ImageButton>(R.id.control_btn_mic)
    }
    private val controlsVideoButton by lazy {
        requireViewById<ImageButton>(R.id.control_btn_video)
    }

    private val volumeIndicator by lazy {
        VolumeIndicatorController(context,
                requireViewById(R.id.volume_indicator_fg),
                requireViewById(R.id.volume_indicator_bg))
    }

    private var onPreviewClickListener: View.OnClickListener? = null
    private val disposables = CompositeDisposable()

    var name: String
        get() = nameTextView.text.toString()
        set(value) {
            nameTextView.text = value
        }

    /**
     * Setting the URL and enabling avatarOverlay both try to load the image, so the image loads
     * whichever of the two is set last.
     */
    var avatarUrl: String = ""
        set(value) {
            field = value
            loadAvatarImageIfNeeded()
        }

    /**
     * Visibility of the avatar container is the only state here, so the getter reflects the layout
     * until the setter is first called.
     */
    var avatarOverlay: Boolean
        get() = avatarContainer.visibility == View.VISIBLE
        set(value) {
            avatarContainer.visibility =
                    if (value) View.VISIBLE
                    else View.GONE

            loadAvatarImageIfNeeded()
        }

    /**
     * True hides the mic-off icon and false shows it.
     */
    var audioAvailable: Boolean
        get() = statusMicOff.visibility == View.GONE
        set(value) {
            statusMicOff.visibility =
                    if (value) View.GONE
                    else View.VISIBLE
        }

    /**
     * Muting shows only the icon chosen by localMember, while unmuting hides both icons. The mic
     * button's activated state and drawable follow muted either way.
     */
    fun setAudioMuted(muted: Boolean, localMember: Boolean = false) {
        if (muted) {
            if (localMember) {
                statusMyMicMuted.visibility = View.VISIBLE
            } else {
                statusMicMuted.visibility = View.VISIBLE
            }

            controlsMicButton.isActivated = true
            resources?.getDrawable(R.drawable.ic_micoff)?.let {
                controlsMicButton.setImageDrawable(it)
            }
        } else {
            statusMicMuted.visibility = View.GONE
            statusMyMicMuted.visibility = View.GONE
            controlsMicButton.isActivated = false
            resources?.getDrawable(R.drawable.ic_micon)?.let {
                controlsMicButton.setImageDrawable(it)
            }
        }
    }

    /**
     * The button's activated state is the only stored value, so the getter returns whatever the
     * setter last applied to the button.
     */
    var videoMuted: Boolean
        get() = controlsVideoButton.isActivated
        set(value) {
            if (value) {
                controlsVideoButton.isActivated = true
                resources?.getDrawable(R.drawable.ic_camoff)?.let {
                    controlsVideoButton.setImageDrawable(it)
                }
            } else {
                controlsVideoButton.isActivated = false
                resources?.getDrawable(R.drawable.ic_camon)?.let {
                    controlsVideoButton.setImageDrawable(it)
                }
            }
        }

    /**
     * The controls row and the info overlay are shown one at a time, never together.
     */
    var controlsVisibility: Boolean
        get() = controls.visibility == View.VISIBLE
        set(it) {
            if (it) showControls()
            else hideControls()
        }

    /**
     * The value is passed straight to the indicator controller without clamping, so the 0 to 1
     * range rests on the annotation alone.
     */
    @FloatRange(from = 0.0, to = 1.0)
    var volumeLevel: Float = 0f
        set(value) {
            field = value
            volumeIndicator.setVolume(value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In the layout editor a never-emitting stream stands in for real clicks. The listener
        // field is read on each click, so setOnPreviewClickListener may be called before or after
        // attaching.
        disposables.add(
                (if (touchCapture.isInEditMode) Observable.never<Unit>()
                else touchCapture.clicks().throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS))
                        .subscribe {
                            onPreviewClickListener?.onClick(this)
                        })

        // This applies the state given to create, because the views are only laid out by this
        // point.
        updateForExpandedState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears the control-button subscriptions as well, and they are not rebuilt on
        // re-attach, so their listeners must be set again after a detach.
        disposables.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // The layout is read again on every pass, so the control buttons sit in a row in landscape
        // and in a column otherwise.
        controls.orientation =
                if (isLandscape(this)) LinearLayout.HORIZONTAL
                else LinearLayout.VERTICAL
    }

    fun setOnPreviewClickListener(l: View.OnClickListener?) {
        onPreviewClickListener = l
    }

    fun setOnVideoControlClickListener(l: View.OnClickListener?) {
        // Each call adds another subscription, and earlier ones stay active until the view
        // detaches. A null listener still subscribes but does nothing on click.
        disposables.add(
                (if (controlsVideoButton.isInEditMode) Observable.never<Unit>()
                else controlsVideoButton.clicks().throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS))
                        .subscribe { l?.onClick(controlsVideoButton) }
        )
    }

    fun setOnMicControlClickListener(l: View.OnClickListener?) {
        disposables.add(
                (if (controlsMicButton.isInEditMode) Observable.never<Unit>()
                else controlsMicButton.clicks().throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS))
                        .subscribe { l?.onClick(controlsMicButton) })
    }

    fun setVideoPreview(vp: VideoPreview) {
        vp.view.apply {
            // A view can have only one parent, so the preview is removed from any current parent
            // before addView, which would otherwise throw.
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
        }.also {
            // The preview fills the container both ways.
            previewContainer.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun onMinimizeTransition(@Suppress("UNUSED_PARAMETER") transition: Transition) {
        expanded = false
        updateForExpandedState()
    }

    fun onMaximizeTransition(@Suppress("UNUSED_PARAMETER") transition: Transition) {
        expanded = true
        updateForExpandedState()
    }

    private fun showControls() {
        controls.visibility = View.VISIBLE
        infoOverlay.visibility = View.GONE
    }

    private fun hideControls() {
        controls.visibility = View.GONE
        infoOverlay.visibility = View.VISIBLE
    }

    private fun updateForExpandedState() {
        if (expanded) {
            // When expanded, touchCapture is visible and so receives the clicks that reach the
            // preview listener. When collapsed it is GONE, so taps are not delivered to it.
            volumeIndicator.visible = true

            decorOverlayBorder.visibility = View.GONE
            touchCapture.visibility = View.VISIBLE
            overlayContainer.alpha = 1f

            cardContainer.radius = context.resources.getDimension(R.dimen.chat_head_expanded_corner)
            val padding = context.resources.getDimensionPixelSize(R.dimen.chat_head_expanded_padding)
            // The safe cast skips the margin change if the parent gives non-margin params.
            // Assigning layoutParams back makes the new margins take effect.
            cardContainer.run {
                (layoutParams as? MarginLayoutParams)?.also {
                    it.setMargins(padding, padding, padding, padding)
                    layoutParams = it
                }
            }
        } else {
            volumeIndicator.visible = false

            decorOverlayBorder.visibility = View.VISIBLE
            touchCapture.visibility = View.GONE
            overlayContainer.alpha = 0f

            cardContainer.radius = context.resources.getDimension(R.dimen.chat_head_collapsed_corner)

            // The margins go back to zero, so the card fills the view when collapsed.
            cardContainer.run {
                (layoutParams as? MarginLayoutParams)?.also {
                    it.setMargins(0, 0, 0, 0)
                    layoutParams = it
                }
            }
        }
    }

    private fun loadAvatarImageIfNeeded() {
        // A blank URL or a hidden avatar container skips the load. For example, setting avatarUrl
        // while avatarOverlay is false loads nothing until avatarOverlay becomes true.
        if (avatarOverlay && avatarUrl.isNotBlank()) {
            // Glide ties the request to this view. clearOnDetach cancels it when the image view
            // detaches, and waitForLayout delays sizing until the image view has been measured.
            Glide.with(this)
                    .load(avatarUrl)
                    .into(avatarImageView)
                    .clearOnDetach()
                    .waitForLayout()
        }
    }
}
