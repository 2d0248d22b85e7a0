/*
 * Binds the expanded overlay layout to either an ExpandedOverlayViewModel or a
 * PartyOverlayViewModel, and builds one participant tile per item. Both entry points first add
 * skeleton tiles, tie the shared RendererSet's active state to whether the video container is
 * attached to a window, and pass the participants flow to bindChildren, which calls
 * participantItem for each item. participantItem inflates a tile, wires each indicator and button
 * to flows and callbacks on the item, and adds a texture view taken from the RendererSet. That
 * texture view fades in, and the set is told when it is removed.
 */
package live.bunch.app.fragments.overlay

import android.view.View
import android.view.View.OnAttachStateChangeListener
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.view.isGone
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindBlurStatus
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.getString
import live.bunch.app.utils.layoutInflater
import live.bunch.model.GameStatus
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewExpandedOverlayBinding
import live.bunch.unicorn.databinding.ViewPartyParticipantBinding
import live.bunch.unicorn.databinding.ViewPartyParticipantSkeletonBinding
import live.bunch.video.VideoRenderIdentifier
import live.bunch.video.VideoRenderingHub.RendererSet
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.party.PartyOverlayViewModel

internal fun ViewExpandedOverlayBinding.bindViewModel(
  viewModel: ExpandedOverlayViewModel,
  rendererSet: RendererSet,
) {
  // Preemptively inflate skeleton participant views
  repeat(ExpandedOverlayFragment.PREDICTED_PARTICIPANT_COUNT) {
    // Passing true adds each skeleton to participantsLayout right away, and always
    // PREDICTED_PARTICIPANT_COUNT of them, whatever the real participant count turns out to be.
    ViewPartyParticipantSkeletonBinding.inflate(layoutInflater, participantsLayout, true)
  }

  // The listener is never removed, so every attach and detach of the container switches the
  // RendererSet on and off again.
  expandedYoutubeVideoContainer.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      rendererSet.setActive(active = true)
    }

    override fun onViewDetachedFromWindow(v: View) {
      rendererSet.setActive(active = false)
    }
  })

  topChevron.setOnClickListener {
    viewModel.onChevronTapped()
  }

  expandedYoutubeVideoContainer.bindVisible(viewModel.isYouTubeVideoVisible())

  participantsLayout.bindChildren(
    items = viewModel.participants,
  ) {
    participantItem(it, rendererSet)
  }
}

/**
 * Runs the same steps as bindViewModel except for the chevron click handler, and its participants
 * are rendered by the same participantItem.
 */
internal fun ViewExpandedOverlayBinding.bindPartyViewModel(
  viewModel: PartyOverlayViewModel,
  rendererSet: RendererSet,
) {
  // Preemptively inflate skeleton participant views
  repeat(ExpandedOverlayFragment.PREDICTED_PARTICIPANT_COUNT) {
    ViewPartyParticipantSkeletonBinding.inflate(layoutInflater, participantsLayout, true)
  }

  expandedYoutubeVideoContainer.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      rendererSet.setActive(active = true)
    }

    override fun onViewDetachedFromWindow(v: View) {
      rendererSet.setActive(active = false)
    }
  })

  expandedYoutubeVideoContainer.bindVisible(viewModel.isYouTubeVideoVisible())

  participantsLayout.bindChildren(
    items = viewModel.participants,
  ) {
    participantItem(it, rendererSet)
  }
}

internal fun ViewExpandedOverlayBinding.participantItem(
  item: ExpandedOverlayViewModel.ParticipantViewModel,
  rendererSet: RendererSet,
): View {
  // Passing false leaves the tile unattached, because its root is returned for the caller to place
  // rather than added to participantsLayout here.
  val binding = ViewPartyParticipantBinding.inflate(
    layoutInflater,
    participantsLayout,
    false
  )

  val profilePictureImageView = binding.profilePictureImageView
  profilePictureImageView.bindProfilePicture(item.profilePicture) {
    placeholder(null)
    transform(CenterInside())
    transition(DrawableTransitionOptions.withCrossFade())
  }

  // The local user's tile shows a fixed localized label instead of a bound display name.
  if (item.isSelf) {
    binding.playerNameTextView.text = getString(R.string.common_you)
  } else {
    binding.playerNameTextView.bindText(item.displayName)
  }

  val videoContainer = binding.videoContainer
  // The container starts gone, and bindVisible then drives it from isVideoRenderVisible.
  videoContainer.isGone = true
  videoContainer.bindVisible(item.isVideoRenderVisible)

  val videoObscuringView = binding.videoObscuringView
  videoObscuringView.bindVisible(item.isVideoBlurringVisible)
  videoObscuringView.bindBlurStatus(item.videoBlurStatus)
  binding.videoObscuringView.revealButton.bindLoading(item.isVideoUnblurLoading)
  binding.videoObscuringView.revealButton.setOnClickListener {
    item.onRevealObscuredVideoTapped()
  }
  binding.videoObscuringView.reportButton.setOnClickListener {
    item.onReportTapped()
  }
  // Being clickable lets the obscuring view consume taps that land on it outside its buttons.
  binding.videoObscuringView.isClickable = true

  profilePictureImageView.bindVisible(item.isProfilePictureVisible)

  // Bind profile pic visibility
  binding.noProfilePicPlaceholder.bindVisible(
    item.isCameraEnabled.combine(item.profilePicture.map { it?.url }) { cameraEnabled, url ->
      !cameraEnabled && url == null
    }
  )

  // The layout shows for every status except NOT_IN_GAME, which also maps to null text below.
  binding.gameStatusLayout.bindVisible(
    flow = item.gameStatus.map { it != GameStatus.NOT_IN_GAME }
  )
  binding.gameIconImageView.bindImageUrl(item.gameImageUrl) {
    transition(DrawableTransitionOptions.withCrossFade())
  }
  binding.gameStatusText.bindText(
    flow = item.gameStatus.map { gameStatus ->
      when (gameStatus) {
        GameStatus.NOT_IN_GAME -> null
        GameStatus.IN_GAME -> getString(R.string.in_game)
        GameStatus.DOWNLOADED -> getString(R.string.downloaded)
        GameStatus.DOWNLOADING -> getString(R.string.downloading)
      }
    }
  )
  binding.loadingSpinner.bindVisible(
    flow = item.isLoadingVideo,
  )
  binding.settingsButton.bindVisible(
    flow = item.isSettingsVisible,
  )
  binding.settingsButton.setOnClickListener {
    item.onSettingsTapped()
  }

  binding.videoTileInteractor.setOnClickListener {
    item.onVideoTileTapped()
  }

  binding.switchCameraButton.bindVisible(
    flow = item.isSwitchCameraVisible,
  )
  binding.switchCameraButton.setOnClickListener {
    item.onSwitchCameraTapped()
  }

  // One derived flow drives two views, so DOWNLOADING shows both the arrow and the tint, while
  // IN_GAME hides both.
  val downloading = item.gameStatus.map { it == GameStatus.DOWNLOADING }
  binding.downloadingArrowImage.bindVisible(downloading)
  binding.tintOverlay.bindVisible(downloading)
  binding.lowBatteryIndicator.bindVisible(item.isBatteryLow)
  binding.badNetworkStatusIndicator.bindVisible(item.isConnectionPoor)
  binding.mutedIndicator.bindVisible(item.isMuted)
  // The indicator is inverted, so it shows when isMicrophoneEnabled emits false.
  binding.micOffIndicator.bindVisible(item.isMicrophoneEnabled.map { !it })
  binding.isSpeakingOutline.bindVisible(item.isSpeaking)

  // The key combines isSelf with the item's identifier and selects which texture view the
  // RendererSet hands back.
  val identifier = VideoRenderIdentifier.identify(item.isSelf, item.identifier)
  val textureView = rendererSet.textureView(identifier, root.context)
  // The view starts fully transparent and not opaque so the fade below can blend with what is
  // behind it.
  textureView.alpha = 0f
  textureView.isOpaque = false
  binding.videoContainer.addView(textureView)

  // Release the renderer once the texture view has been attached and then leaves the window
  textureView.doOnAttach {
    // This is registered only once the view is attached, so it fires once on the next detach and
    // passes the texture view to onRendererRemoved.
    textureView.doOnDetach { rendererSet.onRendererRemoved(it) }
  }

  // The fade runs for 300 ms, and isOpaque is set back to true only when it ends.
  textureView.animate()
    .alpha(1f)
    .setDuration(300)
    .withEndAction { textureView.isOpaque = true }
    .start()

  return binding.root
}
