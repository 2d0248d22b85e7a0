/*
 * Shows a full-height bottom sheet that lists party participants as video tiles and hosts a shared
 * YouTube player view. The view model's participant list is bound to the participants layout, and
 * each entry becomes a tile built by participantItem from its ParticipantViewModel's flows, plus a
 * texture view taken from the renderer set. The renderer set is created lazily at the
 * expanded-overlay priority, and its rendering-change callback moves the YouTube view into or out
 * of this sheet's container. The container's attach state toggles the set's active flag.
 * onCreateView must run before updateYouTubeRendering or participantItem, since both read the
 * view-lifecycle binding.
 */
package live.bunch.app.fragments.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindBlurStatus
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.party.bindViewModel
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.LocationProvidingFragment
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.GameStatus
import live.bunch.unicorn.databinding.BottomSheetExpandedOverlayBinding
import live.bunch.unicorn.databinding.ViewPartyParticipantBinding
import live.bunch.unicorn.databinding.ViewPartyParticipantSkeletonBinding
import live.bunch.video.VideoRenderIdentifier
import live.bunch.video.VideoRenderPriority
import live.bunch.video.VideoRenderingHub
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.youtube.YouTubeVideoViewManager
import org.koin.core.component.get

class ExpandedOverlayFragment : StandardBottomSheetFragment(), LocationProvidingFragment {

  override val heightRatios = HeightRatios(1.0f, 1.0f)

  /**
   * Created on first access, using this fragment's scope and result producer.
   */
  override val viewModel: ExpandedOverlayViewModel by lazy {
    core().viewModels.expandedOverlayViewModel(scope, resultProducer())
  }

  /**
   * Assigned in onCreateView through the view-lifecycle delegate, so every method that reads it
   * depends on the view having been created.
   */
  private var binding: BottomSheetExpandedOverlayBinding by viewLifecycle()

  /**
   * The first access creates the set, either from the container's attach listener or from
   * participantItem. It also registers updateYouTubeRendering, so every change in rendering state
   * moves the YouTube view.
   */
  internal val rendererSet by lazy {
    val rendererSet = core().get<VideoRenderingHub>().rendererSet(VideoRenderPriority.EXPANDED_OVERLAY)
    rendererSet.onRenderingChangedListener = ::updateYouTubeRendering
    rendererSet
  }

  /**
   * While the set is rendering, the shared YouTube view is transferred into this sheet's container
   * and fills it in both dimensions. Otherwise it is removed from this container only.
   */
  internal fun updateYouTubeRendering() {
    val youtubeVideoViewManager = core().get<YouTubeVideoViewManager>()
    if (rendererSet.isRendering) {
      youtubeVideoViewManager.transferTo(
        binding.youtubeVideoContainer,
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
    } else {
      youtubeVideoViewManager.removeFrom(binding.youtubeVideoContainer)
    }
  }

  override val location: NavigationLocationProvider.Location
    get() = NavigationLocationProvider.Location.ExpandedOverlay

  companion object {
    // Number of skeleton tiles inflated before the participant list arrives.
    private var PREDICTED_PARTICIPANT_COUNT:Int = 0

    /**
     * Sets the skeleton count for views created later. For example, after setting 3, the next
     * onCreateView adds three skeleton tiles. A negative value adds none, because repeat runs zero
     * times.
     */
    fun setPREDICTED_PARTICIPANT_COUNT(value: Int) {
        PREDICTED_PARTICIPANT_COUNT = value
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = BottomSheetExpandedOverlayBinding.inflate(inflater).also { binding ->
      repeat(PREDICTED_PARTICIPANT_COUNT) {
        // Passing true attaches each skeleton straight into participantsLayout.
        ViewPartyParticipantSkeletonBinding.inflate(inflater, binding.participantsLayout, true)
      }

      // Ties the renderer set's active flag to whether the YouTube container is attached to a
      // window.
      binding.youtubeVideoContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
          rendererSet.isActive = true
        }

        override fun onViewDetachedFromWindow(v: View) {
          rendererSet.isActive = false
        }
      })
    }

    return binding.root
  }

  /**
   * Builds one participant tile and returns its root. It is inflated against participantsLayout
   * for layout params but not attached, leaving placement to the caller.
   */
  internal fun participantItem(item: ExpandedOverlayViewModel.ParticipantViewModel): View {
    val binding = ViewPartyParticipantBinding.inflate(
      LayoutInflater.from(requireContext()),
      binding.participantsLayout,
      false
    )

    binding.profilePictureImageView.bindProfilePicture(item.profilePicture) {
      placeholder(null)
      transform(CenterCrop())
      transition(DrawableTransitionOptions.withCrossFade())
    }

    // The user's own tile shows the localized "you" string instead of binding the display name.
    if (item.isSelf) {
      binding.playerNameTextView.text = getString(R.string.common_you)
    } else {
      binding.playerNameTextView.bindText(item.displayName)
    }

    // Starts hidden, and the next binding then drives visibility from the flow.
    binding.videoContainer.visibility = View.GONE

    binding.videoContainer.bindVisible(item.isVideoRenderVisible)

    binding.videoObscuringView.bindVisible(item.isVideoBlurringVisible)
    binding.videoObscuringView.bindBlurStatus(item.videoBlurStatus)
    binding.videoObscuringView.revealButton.bindLoading(item.isVideoUnblurLoading)
    binding.videoObscuringView.revealButton.setOnClickListener { item.onRevealObscuredVideoTapped() }
    binding.videoObscuringView.reportButton.setOnClickListener { item.onReportTapped() }
    binding.videoObscuringView.isClickable = true

    binding.profilePictureImageView.bindVisible(item.isProfilePictureVisible)

    // Shown only when the camera is off and the picture URL is null. For example, camera off with
    // no picture gives true, while camera on gives false whatever the picture.
    binding.noProfilePicPlaceholder.bindVisible(combine(
      item.isCameraEnabled,
      item.profilePicture.map { it?.url }
    ) { isCameraEnabled, profilePictureUrl ->
      !isCameraEnabled && profilePictureUrl == null
    })

    // A null status is not NOT_IN_GAME, so the layout stays visible for null even though its text
    // maps to null below.
    binding.gameStatusLayout.bindVisible(item.gameStatus.map { it != GameStatus.NOT_IN_GAME })

    binding.gameIconImageView.bindImageUrl(item.gameImageUrl) {
      transition(DrawableTransitionOptions.withCrossFade())
    }

    binding.gameStatusText.bindText(item.gameStatus.map {
      when (it) {
        GameStatus.NOT_IN_GAME, null -> null
        GameStatus.IN_GAME -> getString(R.string.in_game)
        GameStatus.DOWNLOADED -> getString(R.string.downloaded)
        GameStatus.DOWNLOADING -> getString(R.string.downloading)
      }
    })

    binding.loadingSpinner.bindVisible(item.isLoadingVideo)

    binding.settingsButton.bindVisible(item.isSettingsVisible)
    binding.settingsButton.setOnClickListener { item.onSettingsTapped() }

    binding.videoTileInteractor.setOnClickListener { item.onVideoTileTapped() }

    binding.switchCameraButton.bindVisible(item.isSwitchCameraVisible)
    binding.switchCameraButton.setOnClickListener { item.onSwitchCameraTapped() }

    // One mapped flow drives both the arrow and the tint overlay.
    val isDownloading = item.gameStatus.map { it == GameStatus.DOWNLOADING }
    binding.downloadingArrowImage.bindVisible(isDownloading)
    binding.tintOverlay.bindVisible(isDownloading)

    binding.lowBatteryIndicator.bindVisible(item.isBatteryLow)

    binding.badNetworkStatusIndicator.bindVisible(item.isConnectionPoor)

    binding.mutedIndicator.bindVisible(item.isMuted)
    binding.micOffIndicator.bindVisible(item.isMicrophoneEnabled.map { !it })

    binding.isSpeakingOutline.bindVisible(item.isSpeaking)

    // Keyed by the self flag together with the participant identifier.
    val videoRenderView = rendererSet.textureView(
      VideoRenderIdentifier.identify(item.isSelf, item.identifier),
      requireContext()
    )

    // Starts transparent and non-opaque so the fade-in below can blend. Opacity is restored only
    // when the animation ends.
    videoRenderView.alpha = 0f
    videoRenderView.isOpaque = false
    binding.videoContainer.addView(videoRenderView)

    // A freshly built tile is normally not yet attached. The listener waits for the first attach,
    // removes itself, and then registers a detach listener so the renderer set is told about
    // removal exactly once.
    if (!ViewCompat.isAttachedToWindow(videoRenderView)) {
      videoRenderView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
          videoRenderView.removeOnAttachStateChangeListener(this)

          if (!ViewCompat.isAttachedToWindow(videoRenderView)) {
            rendererSet.onRendererRemoved(videoRenderView)
          } else {
            videoRenderView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
              override fun onViewAttachedToWindow(v: View) {

              }

              override fun onViewDetachedFromWindow(v: View) {
                videoRenderView.removeOnAttachStateChangeListener(this)

                rendererSet.onRendererRemoved(v)
              }
            })
          }
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
      })
    } else {
      if (!ViewCompat.isAttachedToWindow(videoRenderView)) {
        rendererSet.onRendererRemoved(videoRenderView)
      } else {
        // The view is already attached, so only the one-shot detach listener is needed.
        videoRenderView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
          override fun onViewAttachedToWindow(v: View) {

          }

          override fun onViewDetachedFromWindow(v: View) {
            videoRenderView.removeOnAttachStateChangeListener(this)

            rendererSet.onRendererRemoved(v)
          }
        })
      }
    }

    // Fades from 0 to 1 over 300 ms, then marks the view opaque.
    videoRenderView.animate()
      .alpha(1f)
      .setDuration(300)
      .withEndAction {
        videoRenderView.isOpaque = true
      }
      .start()

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    makeTransparent()

    binding.topBar.bindViewModel(viewModel.topBar)

    // Touch events reach the YouTube view only while the sheet is fully expanded or hidden.
    // Dragging, settling and the other states disable them.
    getBottomSheetBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        val shouldAllowTouchEvents = when (newState) {
          BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HIDDEN -> true
          else -> false
        }
        core().get<YouTubeVideoViewManager>().setAllowTouchEvents(shouldAllowTouchEvents)
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {

      }
    })

    binding.topChevron.setOnClickListener { viewModel.onChevronTapped() }

    binding.youtubeVideoContainer.bindVisible(viewModel.isYouTubeVideoVisible)

    // Each participant entry is turned into a tile by participantItem.
    binding.participantsLayout.bindChildren(viewModel.participants) { participantItem(it) }
  }

  override fun onDetach() {
    super.onDetach()

    // Replaces the callback with a no-op so later rendering changes no longer call
    // updateYouTubeRendering, which reads the binding. Reading rendererSet here creates the set if
    // it was never accessed.
    rendererSet.onRenderingChangedListener = {}
  }
}
