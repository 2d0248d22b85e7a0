/*
 * Binds the minimized party overlay to its view model: layout changes of the parent drive
 * participant capacity and YouTube container width, and view-model flows drive visibility,
 * orientation, scale and the list of participant tiles. With the YouTube video shown, the overlay
 * stacks tiles vertically beside the video; otherwise tiles sit in a horizontal row at fixed size.
 * Each participant tile gets a texture view from the shared RendererSet, and attach-state
 * listeners report the view back through onRendererRemoved once it leaves the window.
 */
package live.bunch.app.fragments.party

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.bumptech.glide.load.resource.bitmap.CenterCrop

import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindBlurStatus
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindOrientation
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindProperty
import live.bunch.app.bindings.bindScale
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.getLayoutInflater
import live.bunch.app.utils.getString
import live.bunch.palette.components.clipToBackground
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewMinimizedOverlayBinding
import live.bunch.unicorn.databinding.ViewMinimizedOverlayInviteFriendsBinding
import live.bunch.unicorn.databinding.ViewMinimizedOverlayParticipantBinding
import live.bunch.video.VideoRenderIdentifier
import live.bunch.video.VideoRenderingHub.RendererSet
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.InviteFriendsItemViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel

fun ViewMinimizedOverlayBinding.bindViewModel(viewModel: MinimizedOverlayViewModel,
                                              rendererSet: RendererSet) {
    // Starts GONE so the overlay stays hidden until isVisible emits true and the fade-in start
    // action makes it visible.
    root.visibility = View.GONE
    (root.parent as View).addOnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
        val width = view.context.resources.getDimensionPixelOffset(R.dimen.minimized_overlay_normal_participant_width) +
                view.context.resources.getDimensionPixelOffset(R.dimen.minimized_overlay_participant_margin) * 2
        // Integer division gives how many full tile slots fit; with 200px tile width and 10px
        // margins, a 1080px parent gives 1080 / 220 = 4, and a parent narrower than one slot gives
        // 0.
        viewModel.onMaxVisibleParticipantsCapacityChanged((right - left) / width)

        // Integer math at 80% of the parent width, so 1080px gives 864px.
        val youtubeWidth = 80 * (right - left) / 100
        // Only reassigning on change matters because setting layoutParams requests another layout,
        // which would fire this listener again on every pass.
        if (youtubeWidth != youtubeVideoContainer.layoutParams.width) {
            youtubeVideoContainer.layoutParams = youtubeVideoContainer.layoutParams.apply {
                this.width = youtubeWidth
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    youtubeVideoContainer.clipToBackground()
    youtubeVideoContainer.bindVisible(viewModel.isYouTubeVideoVisible)

    // Visibility flips at the start when showing, so the grow animation is seen, and only at the
    // end when hiding, so the shrink finishes before the view becomes GONE.
    bindProperty(root, "visible", viewModel.isVisible) { visible: Boolean ->
        animate()
            .alpha(if (visible) 1.0f else 0f)
            .scaleX(if (visible) 1.0f else 0f)
            .scaleY(if (visible) 1.0f else 0f)
            .setDuration(300)
            .withStartAction { if (visible) { visibility = if (visible) View.VISIBLE else View.GONE } }
            .withEndAction { if (!visible) { visibility = if (visible) View.VISIBLE else View.GONE } }
            .start()
    }

    // The participant strip is hidden whenever visibleItems is empty.
    minimizedOverlayParticipants.bindVisible(viewModel.visibleItems.map { it.isNotEmpty() })
    // Orientation follows the YouTube state; the per-tile layout params below must match it.
    minimizedOverlayParticipants.bindOrientation(viewModel.isYouTubeVideoVisible.map {
        when (it) {
            true -> LinearLayout.VERTICAL
            else -> LinearLayout.HORIZONTAL
        }
    })

    expandIconImageView.bindScale(viewModel.isYouTubeVideoVisible.map { isVisible: Boolean ->
        if (isVisible) {
            (0.75f)
        } else 1.0f
    })

    root.setOnClickListener { viewModel.onMinimizedOverlayTapped() }

    // With the video shown, width 0 plus weight 1 lets the video chat container take the space
    // left beside the video; otherwise it wraps its content.
    bindProperty(videoChatContainer, "layoutParams", viewModel.isYouTubeVideoVisible) { isVisible: Boolean ->
        val layoutParams = this.layoutParams as LinearLayout.LayoutParams
        when (isVisible) {
            true -> layoutParams.apply {
                this.width = 0
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.weight = 1f
            }
            else -> layoutParams.apply {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Reassigning the mutated params is what triggers a new layout.
        this.layoutParams = layoutParams
    }

    minimizedOverlayParticipants.bindChildren(viewModel.visibleItems) {
        // Only participant and invite items are supported; any other item type throws.
        val childView = when (it) {
            is ParticipantViewModel -> minimizedOverlayParticipant(it, rendererSet)
            is InviteFriendsItemViewModel -> inviteFriendsItem(it)
            else -> throw IllegalArgumentException()
        }
        // In vertical mode each tile fills the width and shares the height equally by weight; in
        // horizontal mode it takes the fixed tile dimensions and weight is reset to 0 so leftover
        // weight from vertical mode doesn't stretch it.
        bindProperty(childView, "layoutParams", viewModel.isYouTubeVideoVisible) { isVisible: Boolean ->
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            when (isVisible) {
                true -> layoutParams.apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = 0
                    this.weight = 1f
                }
                else -> layoutParams.apply {
                    this.width = resources.getDimensionPixelOffset(R.dimen.minimized_overlay_normal_participant_width)
                    this.height = resources.getDimensionPixelOffset(R.dimen.minimized_overlay_normal_participant_height)
                    this.weight = 0f
                }
            }
            this.layoutParams = layoutParams
        }
        childView
    }
    // The "+N" label only shows when some participants don't fit, such as 6 participants with
    // capacity 4 giving "+2" if the view model counts that way.
    hiddenParticipantCountTextView.bindVisible(viewModel.hiddenParticipantCount.map { it > 0 })
    hiddenParticipantCountTextView.bindText(viewModel.hiddenParticipantCount.map {
        getString(
            this@bindViewModel,
            R.string.common_plus_x,
            it
        )
    })
}

private fun ViewMinimizedOverlayBinding.minimizedOverlayParticipant(viewModel: ParticipantViewModel,
                                                                    rendererSet: RendererSet): View {
    // Inflated with the strip as parent so it gets matching LinearLayout params, but not attached;
    // the caller's bindChildren adds it.
    val binding = ViewMinimizedOverlayParticipantBinding.inflate(getLayoutInflater(this),
            minimizedOverlayParticipants, false)

    binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture) {
        transform(CenterCrop())
    }
    binding.profilePictureImageView.bindVisible(viewModel.isProfilePictureVisible)
    binding.loadingSpinner.bindVisible(viewModel.isLoadingVideo)
    binding.isSpeakingOutline.bindVisible(viewModel.isSpeaking)
    // Hidden up front so no empty video area shows before isVideoRenderVisible first emits.
    binding.videoContainer.visibility = View.GONE
    binding.videoContainer.bindVisible(viewModel.isVideoRenderVisible)
    binding.videoObscuringView.bindVisible(viewModel.isVideoBlurringVisible)
    binding.videoObscuringView.bindBlurStatus(viewModel.videoBlurStatus)

    // Self uses the local renderer; remote participants are keyed by their identifier with the
    // false flag.
    val renderIdentifier = when (viewModel) {
        is SelfParticipantViewModel -> VideoRenderIdentifier.self()
        is RemoteParticipantViewModel -> VideoRenderIdentifier.identify(false, viewModel.identifier)
        else -> throw IllegalArgumentException()
    }

    // The texture view starts transparent and non-opaque so the fade-in blends over what is behind
    // it.
    val textureView = rendererSet.textureView(renderIdentifier, root.context).also {
        it.isOpaque = false
        it.alpha = 0f

        // Hand the renderer back once the texture view leaves the window
        if (!ViewCompat.isAttachedToWindow(it)) {
            // Not attached yet: this one-shot listener waits for the first attach, then removes
            // itself.
            it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    it.removeOnAttachStateChangeListener(this)
                    // Attached now, so a second one-shot listener reports the renderer removed on
                    // the later detach.
                    if (ViewCompat.isAttachedToWindow(it)) {
                        it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View?) {}

                            override fun onViewDetachedFromWindow(v: View?) {
                                it.removeOnAttachStateChangeListener(this)
                                rendererSet.onRendererRemoved(v!!)
                            }
                        })
                    }
                    else {
                        // No longer attached by the time the callback runs, so the renderer is
                        // reported removed right away.
                        rendererSet.onRendererRemoved(it)
                    }
                }

                override fun onViewDetachedFromWindow(v: View?) {
                }
            })
        }
        else if (!ViewCompat.isAttachedToWindow(it)) {
            rendererSet.onRendererRemoved(it)
        } else {
            // Already attached: only the detach listener is needed, and it removes itself before
            // reporting the renderer removed.
            it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {}

                override fun onViewDetachedFromWindow(v: View?) {
                    it.removeOnAttachStateChangeListener(this)
                    rendererSet.onRendererRemoved(v!!)
                }
            })
        }
    }

    // Fills the tile's video container.
    binding.videoContainer.addView(textureView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

    // After the 300ms fade completes the view is marked opaque again.
    textureView.animate()
            .alpha(1.0f)
            .setDuration(300)
            .withEndAction { textureView.isOpaque = true }
            .start()

    return binding.root
}

/**
 * Invite tile is inflated the same way as participant tiles and only forwards taps to the view
 * model.
 */
private fun ViewMinimizedOverlayBinding.inviteFriendsItem(viewModel: InviteFriendsItemViewModel): View {
    val binding = ViewMinimizedOverlayInviteFriendsBinding.inflate(getLayoutInflater(this),
            minimizedOverlayParticipants, false)
    binding.root.setOnClickListener { viewModel.onInviteTapped() }
    return binding.root
}
