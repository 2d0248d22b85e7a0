/*
 * Root view of the overlay window, hosting one chat-head preview per video participant and
 * switching between a small minimized head and a maximized layout with previews and a panel. The
 * presenter drives it through the MainContract.View methods, and the view sends clicks, the back
 * key and preview lifecycle events back to the presenter. The childPreviews map, keyed by preview
 * id, is shared by the show methods, the invite-placeholder rule and bringPreviewToFront. Minimize
 * and maximize transitions get listeners that animate the card's corner radius and fade parts in
 * at the end. onLayout then resizes and pads the containers for the current mode and orientation.
 */
package live.bunch.overlay.ui.main

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.transition.Transition
import android.util.AttributeSet
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.annotation.FloatRange
import androidx.cardview.widget.CardView

import com.facebook.react.bridge.UiThreadUtil.runOnUiThread
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import live.bunch.overlay.R
import live.bunch.overlay.di.globalInjector
import live.bunch.overlay.model.isAudioAvailable
import live.bunch.overlay.model.isLocalMember
import live.bunch.overlay.model.isVideoAvailable
import live.bunch.overlay.platform.extensions.AbstractTransitionListener
import live.bunch.overlay.platform.extensions.DEFAULT_CLICK_THROTTLE
import live.bunch.overlay.platform.extensions.isLandscape
import live.bunch.overlay.platform.extensions.systemNavigationBarHeight
import live.bunch.overlay.ui.base.OverlayWindow
import live.bunch.overlay.ui.video.VideoPreview

class MainView(context: Context, attrs: AttributeSet) : OverlayWindow(context, attrs), MainContract.View {

    companion object {
        /**
         * Inflates with a null parent, so the root of layout_main must be a MainView or the cast
         * throws ClassCastException; with no parent, the root's XML layout params are not applied.
         */
        @SuppressLint("InflateParams")
        fun create(context: Context): MainView {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_main, null) as MainView
            return view
        }
    }

    /**
     * lazyOf wraps a value that is already computed, so resolve runs when the view is constructed,
     * not on first access; the nullable type is why every call site uses ?.
     */
    override val presenter: MainContract.Presenter? by lazyOf(globalInjector.resolve(MainContract.Presenter::class.java))

    /**
     * These lookups are lazy so they run after inflation has created the children; requireViewById
     * throws if an id is absent from the layout.
     */
    private val innerContent: View by lazy { requireViewById<View>(R.id.inner_content) }
    private val previewContainer: PreviewsLayout by lazy { requireViewById<PreviewsLayout>(R.id.chat_preview) }
    private val previewInvitePlaceholder: View by lazy { requireViewById<View>(R.id.invite_placeholder) }
    private val panelContainer: ViewGroup by lazy { requireViewById<ViewGroup>(R.id.panel_container) }
    /**
     * The controller gets the foreground and background views of the collapsed indicator plus the
     * collapsed corner radius, matching the card's shape in minimized mode.
     */
    private val volumeIndicator: VolumeIndicatorController by lazy {
        VolumeIndicatorController(
                context,
                requireViewById(R.id.collapsed_volume_indicator_fg),
                requireViewById(R.id.collapsed_volume_indicator_bg),
                context.resources.getDimension(R.dimen.chat_head_collapsed_corner)
        )
    }
    override val content: CardView by lazy { requireViewById<CardView>(R.id.content) }

    /**
     * Set by fadeOut so repeated calls do not restart the delayed fade; cleared again by
     * fadeInImmediate.
     */
    private var faded: Boolean = false
    /**
     * Kept so fadeInImmediate can cancel a fade that is still delayed or running.
     */
    private var alphaAnimator: ViewPropertyAnimator? = null
    /**
     * Holds the click subscriptions made in onAttachedToWindow; clear() disposes them but keeps
     * the container usable, so a later re-attach can add new ones.
     */
    private var disposables = CompositeDisposable()
    /**
     * LinkedHashMap keeps insertion order, so bringPreviewToFront walks previews in the order they
     * were added; its size also drives the invite-placeholder limit.
     */
    private var childPreviews: MutableMap<Int, ChatHeadView> = LinkedHashMap()

    /**
     * Collapsed chat head plus the expanded padding on both sides, e.g. a width of 60 px with
     * padding 8 px gives 60 + 16 = 76 px.
     */
    override val minimizedSize: Size
        get() {
            val expandedPadding = context.resources.getDimensionPixelSize(R.dimen.chat_head_expanded_padding)
            val totalPadding = expandedPadding * 2
            val width = context.resources.getDimensionPixelSize(R.dimen.chat_head_collapsed_width) + totalPadding
            val height = context.resources.getDimensionPixelSize(R.dimen.chat_head_collapsed_height) + totalPadding
            return Size(width, height)
        }

    /**
     * The same collapsed dimensions without the padding, i.e. the size the content card takes
     * while minimized.
     */
    override val minimizedContentSize: Size
        get() {
            return Size(
                    context.resources.getDimensionPixelSize(R.dimen.chat_head_collapsed_width),
                    context.resources.getDimensionPixelSize(R.dimen.chat_head_collapsed_height)
            )
        }

    override val expanded: Boolean
        get() = isMaximized

    /**
     * Containers are hidden before the transition runs so they do not animate between the two
     * layouts. Focus is dropped so the back key stops reaching onKeyDown while minimized.
     */
    override fun onMinimizeTransition(transition: Transition) {
        super.onMinimizeTransition(transition)

        clearFocus()
        isFocusableInTouchMode = false

        previewInvitePlaceholder.visibility = View.GONE
        previewContainer.visibility = View.GONE
        panelContainer.visibility = View.GONE

        // Animates the card radius from its current value to the collapsed corner over the
        // transition's own duration; removing the listener on end or cancel keeps it from firing
        // again if the transition is reused.
        transition.addListener(object : AbstractTransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                previewContainer.expanded = false
                val newRadius = resources.getDimension(R.dimen.chat_head_collapsed_corner)
                val animation = ObjectAnimator.ofFloat(content, "radius", newRadius)
                animation.duration = transition.duration
                animation.start()
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionEnd(transition: Transition) {
                transition.removeListener(this)
            }
        })

        // Only at the end of the transition are the previews made visible again, starting fully
        // transparent, and the volume indicator shown.
        transition.addListener(object : AbstractTransitionListener() {
            override fun onTransitionEnd(transition: Transition) {
                previewContainer.alpha = 0.0f
                previewContainer.visibility = View.VISIBLE
                // Fade the previews back in once they are laid out in the collapsed state
                previewContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed first so this fade runs once, on the first layout after the
                        // transition, and not on every later layout.
                        previewContainer.removeOnLayoutChangeListener(this)
                        previewContainer.animate()
                                .setDuration(100)
                                .alpha(1.0f)
                    }
                })

                volumeIndicator.visible = true
                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })

        // Children get the same transition so their own collapsed state changes in step with this
        // view.
        childPreviews.values.forEach { it.onMinimizeTransition(transition) }
    }

    /**
     * The indicator is hidden before the maximize transition begins, and onMinimizeTransition
     * shows it again when minimizing ends.
     */
    override fun onPrepareMaximizeTransition(transition: Transition) {
        super.onPrepareMaximizeTransition(transition)
        volumeIndicator.visible = false
    }

    override fun onMaximizeTransition(transition: Transition) {
        super.onMaximizeTransition(transition)

        // Focus is needed so onKeyDown receives KEYCODE_BACK while maximized.
        isFocusableInTouchMode = true
        requestFocus()

        // Previews stay hidden during the transition but are switched to their expanded
        // arrangement now, so they appear already in place at the end.
        previewContainer.visibility = View.GONE

        previewContainer.expanded = true

        // With inTransition the placeholder becomes INVISIBLE rather than VISIBLE, taking its
        // place in the layout without showing; the start listener below then makes it visible.
        updatePreviewInvitePlaceholder(true)

        transition.addListener(object : AbstractTransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                updatePreviewInvitePlaceholder()
                // Corner radius goes to zero so the maximized card has square corners.
                val animation = ObjectAnimator.ofFloat(content, "radius", 0f)
                animation.duration = transition.duration
                animation.start()
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionEnd(transition: Transition) {
                transition.removeListener(this)
            }
        })

        // At the end, the panel starts 50 px lower and transparent, then moves up by 50 px to
        // translationY 0 while fading in over 150 ms.
        transition.addListener(object : AbstractTransitionListener() {
            override fun onTransitionEnd(transition: Transition) {
                previewContainer.alpha = 1.0f
                previewContainer.visibility = View.VISIBLE

                panelContainer.visibility = View.VISIBLE
                panelContainer.translationY = 50.0f
                panelContainer.alpha = 0.0f
                panelContainer.animate()
                        .setDuration(150)
                        .translationYBy(-50f)
                        .alpha(1.0f)

                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }

            override fun onTransitionStart(transition: Transition) {

            }
        })

        childPreviews.values.forEach { it.onMaximizeTransition(transition) }
    }

    /**
     * On attach, the view starts in its collapsed look: indicator shown, panel and placeholder
     * hidden.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        volumeIndicator.visible = true

        panelContainer.visibility = View.GONE
        previewInvitePlaceholder.visibility = View.GONE

        // In edit mode (layout preview), Observable.never installs no click listener; otherwise
        // throttleFirst accepts one click and drops any others within DEFAULT_CLICK_THROTTLE ms.
        disposables.add(
                (if (isInEditMode) Observable.never() else this.clicks()
                        .throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                        )
                        .subscribe {
                            presenter?.onViewClicked()
                        })

        disposables.add(
                (if (previewInvitePlaceholder.isInEditMode) Observable.never() else previewInvitePlaceholder.clicks()
                        .throttleFirst(DEFAULT_CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                        )
                        .subscribe {
                            presenter?.onInvitePlaceholderClick()
                        })

        // Called after the click streams are subscribed, so clicks are wired before the presenter
        // starts.
        presenter?.onCreate(this)

    }

    /**
     * Mirrors onAttachedToWindow: disposes the click subscriptions, then tells the presenter the
     * view is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        presenter?.onDestroy()
    }

    /**
     * Each updater writes layout params or padding only when the value differs. The second layout
     * pass those writes trigger therefore changes nothing, and the passes stop.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        udpateInnerContentSize()
        updatePreviewContainerPadding()
        updatePanelContainerPadding()
        udpatePanelContainerSize()
    }

    /**
     * Only adjusted while expanded, so a minimized view keeps whatever panel width it last had;
     * toInt truncates the fractional dimension.
     */
    private fun udpatePanelContainerSize() {
        if (expanded) {
            val width = (if (isLandscape(this)) resources.getDimension(R.dimen.panel_l_width) else resources.getDimension(R.dimen.panel_p_width)).toInt()
            if (panelContainer.layoutParams != null && panelContainer.layoutParams.width != width) {
                val layoutParams = panelContainer.layoutParams
                layoutParams.width = width
                panelContainer.layoutParams = layoutParams
            }
        }
    }

    /**
     * In portrait the navigation bar height is added to the bottom padding; in landscape only the
     * panel margin is used.
     */
    private fun updatePanelContainerPadding() {
        if (expanded) {
            val bottomPadding = if (isLandscape(this))
                resources.getDimensionPixelSize(R.dimen.panel_margin_bottom)
            else
                resources.getDimensionPixelSize(R.dimen.panel_margin_bottom) + systemNavigationBarHeight(this)

            if (panelContainer.paddingBottom != bottomPadding) {
                panelContainer.setPadding(0, 0, 0, bottomPadding)
            }
        }
    }

    /**
     * Width and height of -1 are MATCH_PARENT, used in every case except expanded portrait.
     */
    private fun udpateInnerContentSize() {
        var width = -1
        var height = -1
        if (expanded && !isLandscape(this)) {
            // Example: a dimension width of 400 px and a content width of 360 px give width 360,
            // then height min(dimension height, 360 × 1.75 = 630).
            width = Math.min(resources.getDimensionPixelSize(R.dimen.main_content_p_width), content.width)
            height = Math.min(resources.getDimensionPixelSize(R.dimen.main_content_p_height), (width * 1.75).toInt())
        }

        val lp = innerContent.layoutParams
        if (lp != null && (lp.width != width || lp.height != height)) {
            lp.width = width
            lp.height = height
            innerContent.layoutParams = lp
        }
    }

    private fun updatePreviewContainerPadding() {
        // Both paddings stay zero when collapsed, so the previews fill the container.
        var topPadding = 0
        var bottomPadding = 0

        if (expanded) {
            if (isLandscape(this)) {
                topPadding = resources.getDimensionPixelSize(R.dimen.expanded_l_paddingTop)
                bottomPadding = resources.getDimensionPixelSize(R.dimen.expanded_l_paddingBottom)
            } else {
                topPadding = resources.getDimensionPixelSize(R.dimen.expanded_p_paddingTop)
                bottomPadding = resources.getDimensionPixelSize(R.dimen.expanded_p_paddingBottom) + systemNavigationBarHeight(this)
            }
        }

        if (previewContainer.paddingTop != topPadding || previewContainer.paddingBottom != bottomPadding) {
            previewContainer.setPadding(0, topPadding, 0, bottomPadding)
        }
    }

    /**
     * BACK is always consumed, even when there is no presenter; other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter?.onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The preview is created in the current mode and registered at once, so show calls for this id
     * reach it even before it is bound.
     */
    override fun addPreview(vp: VideoPreview) {
        val preview = ChatHeadView.create(context, expanded)
        childPreviews[vp.id] = preview

        // Binding waits until this view is laid out and the preview is attached
        if (isLaidOut && !isLayoutRequested) {
            innerAddPreview(preview)
            presenter?.onPreviewAdded(vp)

            // Binding sets the id tag, the preview data, the click listeners that report back to
            // the presenter and the initial audio, video and mute state from the member model.
            if (preview.isAttachedToWindow) {
                preview.tag = vp.id
                preview.setVideoPreview(vp)
                preview.setOnPreviewClickListener { presenter?.onPreviewClick(vp) }
                preview.setOnMicControlClickListener { presenter?.onPreviewToggleAudioClick(vp) }
                preview.setOnVideoControlClickListener { presenter?.onPreviewToggleVideoClick(vp) }
                showAudioStatus(vp.member.id, vp.member.isAudioAvailable())
                showVideoStatus(vp.member.id, vp.member.isVideoAvailable())
                showMuteAudioStatus(vp.member.id, vp.member.audioMuted, vp.member.isLocalMember())
                showMuteVideoStatus(vp.member.id, vp.member.videoMuted)
            } else {
                // If the preview is not in a window yet, binding is deferred to its attach
                // callback, which removes itself so it binds once.
                preview.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {
                        preview.viewTreeObserver.removeOnWindowAttachListener(this)
                        preview.tag = vp.id
                        preview.setVideoPreview(vp)
                        preview.setOnPreviewClickListener { presenter?.onPreviewClick(vp) }
                        preview.setOnMicControlClickListener { presenter?.onPreviewToggleAudioClick(vp) }
                        preview.setOnVideoControlClickListener { presenter?.onPreviewToggleVideoClick(vp) }
                        showAudioStatus(vp.member.id, vp.member.isAudioAvailable())
                        showVideoStatus(vp.member.id, vp.member.isVideoAvailable())
                        showMuteAudioStatus(vp.member.id, vp.member.audioMuted, vp.member.isLocalMember())
                        showMuteVideoStatus(vp.member.id, vp.member.videoMuted)
                    }

                    override fun onWindowDetached() {
                    }
                })
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    removeOnLayoutChangeListener(this)
                    // Skips the deferred add if this id was removed, or given a different preview,
                    // before the layout happened.
                    if (childPreviews[vp.id] !== preview) return
                    innerAddPreview(preview)
                    presenter?.onPreviewAdded(vp)

                    if (preview.isAttachedToWindow) {
                        preview.tag = vp.id
                        preview.setVideoPreview(vp)
                        preview.setOnPreviewClickListener { presenter?.onPreviewClick(vp) }
                        preview.setOnMicControlClickListener { presenter?.onPreviewToggleAudioClick(vp) }
                        preview.setOnVideoControlClickListener { presenter?.onPreviewToggleVideoClick(vp) }
                        showAudioStatus(vp.member.id, vp.member.isAudioAvailable())
                        showVideoStatus(vp.member.id, vp.member.isVideoAvailable())
                        showMuteAudioStatus(vp.member.id, vp.member.audioMuted, vp.member.isLocalMember())
                        showMuteVideoStatus(vp.member.id, vp.member.videoMuted)
                    } else {
                        preview.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                            override fun onWindowAttached() {
                                preview.viewTreeObserver.removeOnWindowAttachListener(this)
                                preview.tag = vp.id
                                preview.setVideoPreview(vp)
                                preview.setOnPreviewClickListener { presenter?.onPreviewClick(vp) }
                                preview.setOnMicControlClickListener { presenter?.onPreviewToggleAudioClick(vp) }
                                preview.setOnVideoControlClickListener { presenter?.onPreviewToggleVideoClick(vp) }
                                showAudioStatus(vp.member.id, vp.member.isAudioAvailable())
                                showVideoStatus(vp.member.id, vp.member.isVideoAvailable())
                                showMuteAudioStatus(vp.member.id, vp.member.audioMuted, vp.member.isLocalMember())
                                showMuteVideoStatus(vp.member.id, vp.member.videoMuted)
                            }

                            override fun onWindowDetached() {
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * An unknown id does nothing; otherwise the presenter is told before the view leaves the
     * container and the map.
     */
    override fun removePreview(vp: VideoPreview) {
        val child = childPreviews[vp.id]
        if (child != null) {
            presenter?.onPreviewRemoved(vp)
            previewContainer.removeView(child)
            childPreviews.remove(vp.id)
            updatePreviewInvitePlaceholder()
        }
    }

    // The invite slot is offered only while expanded and below eight previews
    internal fun updatePreviewInvitePlaceholder(inTransition: Boolean = false) {
        // Counts childPreviews, so previews that are registered but still waiting to be added also
        // count toward the limit.
        if (!expanded || childPreviews.size >= 8) {
            previewInvitePlaceholder.visibility = View.GONE
        } else {
            // INVISIBLE still takes space in the layout, which matters while the maximize
            // transition measures its end state.
            previewInvitePlaceholder.visibility = if (inTransition) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Only acts while minimized. The chosen preview starts 80% of its height lower, e.g. 80 px for
     * a height of 100, and rises with a slight overshoot while fading in and lifting to
     * translationZ 50. Every other preview resets to rest; an id not in the map resets all of
     * them.
     */
    override fun bringPreviewToFront(id: Int) {
        if (expanded) {
            return
        }

        for (anId in childPreviews.keys) {
            val preview = childPreviews[anId]
            if (preview != null) {
                if (id == anId) {
                    preview.translationY = preview.height * 0.8f
                    preview.alpha = 0.0f
                    preview.animate()
                            .setInterpolator(OvershootInterpolator(0.2f))
                            .setDuration(100L)
                            .alpha(1.0f)
                            .translationY(0.0f)
                            .translationZ(50f)
                } else {
                    preview.alpha = 1.0f
                    preview.translationY = 0.0f
                    preview.translationZ = 0.0f
                }
            }
        }
    }

    /**
     * The show methods run their update through runOnUiThread; an id not in the map is ignored
     * through ?.
     */
    override fun showName(id: Int, name: String) {
        runOnUiThread(Runnable { childPreviews[id]?.name = name })
    }

    override fun showAvatar(id: Int, url: String) {
        runOnUiThread(Runnable { childPreviews[id]?.avatarUrl = url })
    }

    /**
     * The level also drives the collapsed volume indicator, but only for the loudest member and
     * only while minimized.
     */
    override fun showVolumeLevel(id: Int, @FloatRange(from = 0.0, to = 1.0) level: Float, loudest: Boolean) {
        runOnUiThread(Runnable {
            childPreviews[id]?.volumeLevel = level
            if (loudest && !expanded) {
                volumeIndicator.setVolume(level)
            }
        })
    }

    override fun showVideoStatus(id: Int, available: Boolean) {
        // The avatar overlay covers the preview when video is not available.
        runOnUiThread(Runnable { childPreviews[id]?.avatarOverlay = available.not() })
    }

    override fun showAudioStatus(id: Int, available: Boolean) {
        runOnUiThread(Runnable { childPreviews[id]?.audioAvailable = available })
    }

    override fun showMuteAudioStatus(id: Int, muted: Boolean, local: Boolean) {
        // The local flag goes to the preview together with the mute state.
        runOnUiThread(Runnable { childPreviews[id]?.setAudioMuted(muted, local) })
    }

    override fun showMuteVideoStatus(id: Int, muted: Boolean) {
        runOnUiThread(Runnable { childPreviews[id]?.videoMuted = muted })
    }

    override fun showPreviewControls(id: Int) {
        runOnUiThread(Runnable { childPreviews[id]?.controlsVisibility = true })
    }

    override fun hidePreviewControls(id: Int) {
        runOnUiThread(Runnable { childPreviews[id]?.controlsVisibility = false })
    }

    /**
     * faded is set before posting, so a second call returns at once; the fade waits 1 s, then
     * lowers alpha to 0.5 over 1 s.
     */
    override fun fadeOut() {
        if (faded) return
        faded = true

        runOnUiThread(Runnable {
            alphaAnimator = animate()
                    .setStartDelay(1000L)
                    .setDuration(1000L)
                    .alpha(0.5f)
        })
    }

    /**
     * Cancelling an animator leaves alpha where it stopped, so full opacity is set explicitly
     * afterwards.
     */
    override fun fadeInImmediate() {
        faded = false
        runOnUiThread(Runnable {
            if (alphaAnimator != null) {
                alphaAnimator!!.cancel()
            }
            alpha = 1.0f
        })
    }

    /**
     * Each preview fills the container; the placeholder is recomputed because the count may now
     * have reached the limit.
     */
    internal fun innerAddPreview(preview: ChatHeadView) {
        previewContainer.addView(preview, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ))
        updatePreviewInvitePlaceholder()
    }
}
