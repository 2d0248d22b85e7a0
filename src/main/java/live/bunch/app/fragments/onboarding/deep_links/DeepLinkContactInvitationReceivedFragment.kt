/*
 * Shows the screen for a received contact invitation link, turning the view model's contact
 * display state into the title, subtitle, avatar and button labels. The view model is built lazily
 * from the link's token, the fragment's scope and a result producer. Every view is bound to
 * view-model flows in onViewCreated. While contact information loads, a spinning logo fades in and
 * the text and avatar fade out. Back presses are swallowed, and continue and skip taps are passed
 * to the view model.
 */
package live.bunch.app.fragments.onboarding.deep_links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.ImageReference
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImage
import live.bunch.app.bindings.bindInvisibleWithFade
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindVisibleWithFade
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.friend.FriendCreationToken
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.FragmentDeepLinkContactInvitationReceivedBinding
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationReceivedViewModel.ContactDisplayState.FallbackLoggedIn
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationReceivedViewModel.ContactDisplayState.FallbackOnboarding
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationReceivedViewModel.ContactDisplayState.LoggedIn
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationReceivedViewModel.ContactDisplayState.Onboarding

/**
 * One fade duration is shared by the spinner and the content views, so the two sets of views
 * animate in step.
 */
private const val ANIMATION_DURATION = 300L

class DeepLinkContactInvitationReceivedFragment : StandardFragment() {

  private val args by navArgs<DeepLinkContactInvitationReceivedFragmentArgs>()

  private var binding by viewLifecycle<FragmentDeepLinkContactInvitationReceivedBinding>()

  /**
   * Lazy creation defers reading navArgs until first use, when the fragment has its arguments. The
   * raw token string from the link is wrapped in FriendCreationToken.
   */
  override val viewModel by lazy {
    core().viewModels.deepLinkContactInvitationReceived(
        scope = scope,
        token = FriendCreationToken(value = args.friendCreationToken),
        resultProducer = resultProducer(),
    )
  }

  // Enabled callback that does nothing, so back presses are swallowed on this screen.
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = Unit
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Passing the fragment as lifecycle owner ties the callback to this fragment, so back presses
    // are only swallowed while it is alive rather than for the whole activity.
    requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentDeepLinkContactInvitationReceivedBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Glide plays the animated drawable, which a plain image resource would not animate.
    Glide
        .with(binding.cubeImageView)
        .load(R.drawable.bunch_cube_logo_spinning)
        .into(binding.cubeImageView)

    // The spinner shows while contact information is loading.
    binding.cubeImageView.bindVisibleWithFade(
        duration = ANIMATION_DURATION,
        isVisibleFlow = viewModel.isContactInformationLoading(),
    )

    // The same loading flow drives these three views in the opposite direction, so content fades
    // in as the spinner fades out.
    listOf(
        binding.titleTextView,
        binding.subtitleTextView,
        binding.avatarPreviewImageView,
    ).forEach {
      it.bindInvisibleWithFade(
          duration = ANIMATION_DURATION,
          isInvisibleFlow = viewModel.isContactInformationLoading(),
      )
    }

    // A named contact gets a title that includes their name, with different wording during
    // onboarding and after login. Both fallback states share one generic title.
    binding.titleTextView.bindText(
        flow = viewModel.contactDisplayState.map { state ->
          when (state) {
            is Onboarding -> getString(
                R.string.deep_link_contact_invitation_title_onboarding,
                state.contactName,
            )

            is LoggedIn -> getString(
                R.string.deep_link_contact_invitation_title_post_onboarding,
                state.contactName,
            )

            is FallbackLoggedIn, is FallbackOnboarding -> getString(R.string.deep_link_contact_invitation_title_fallback)

            // A null display state yields null text, as it does in the other bindings except the
            // skip button.
            null -> null
          }
        },
    )

    // Both named states use the same subtitle string. The two fallback states differ only by
    // whether the user is onboarding or logged in.
    binding.subtitleTextView.bindText(
        flow = viewModel.contactDisplayState.map { state ->
          when (state) {
            is Onboarding -> getString(
                R.string.deep_link_contact_invitation_subtitle,
                state.contactName,
            )

            is LoggedIn -> getString(
                R.string.deep_link_contact_invitation_subtitle,
                state.contactName,
            )

            is FallbackOnboarding -> getString(R.string.deep_link_contact_invitation_subtitle_fallback_onboarding)

            is FallbackLoggedIn -> getString(R.string.deep_link_contact_invitation_subtitle_fallback_post_onboarding)

            null -> null
          }
        },
    )

    // A named contact shows a remote avatar from its URL. The fallback states show a bundled group
    // illustration instead.
    binding.avatarPreviewImageView.bindImage(
        flow = viewModel.contactDisplayState.map { state ->
          when (state) {
            is Onboarding -> ImageReference.Remote(url = state.avatarImageUrl)
            is LoggedIn -> ImageReference.Remote(url = state.avatarImageUrl)

            is FallbackLoggedIn, is FallbackOnboarding -> ImageReference.Local(
                resourceId = R.drawable.illustration_bunchie_group,
            )

            null -> null
          }
        },
    )

    binding.continueButton.apply {
      // Loading, visibility and enabled state each come from a separate view-model flow, so they
      // can change independently of the label.
      bindLoading(isLoadingFlow = viewModel.isContinueButtonLoading())
      bindVisible(isVisibleFlow = viewModel.isContinueButtonVisible())
      bindEnabled(isEnabledFlow = viewModel.isContinueButtonEnabled())

      bindText(
          flow = viewModel.contactDisplayState.map { state ->
            when (state) {
              is Onboarding -> getString(
                  R.string.deep_link_invite_received_add_action_title,
                  state.contactName,
              )

              is LoggedIn -> getString(
                  R.string.deep_link_invite_received_add_action_title,
                  state.contactName,
              )

              is FallbackOnboarding -> getString(R.string.common_get_started)

              is FallbackLoggedIn -> getString(R.string.common_continue)

              null -> null
            }
          },
      )

      setOnClickListener { viewModel.onContinueTapped() }
    }

    binding.skipButton.setOnClickListener { viewModel.onSkipTapped() }

    binding.skipButton.bindText(
        flow = viewModel.contactDisplayState.map { state ->
          when (state) {
            is Onboarding, is LoggedIn -> getString(R.string.common_skip_for_now)

            is FallbackOnboarding, is FallbackLoggedIn -> getString(R.string.common_maybe_later)

            // Unlike the other bindings, a null state still gives the skip button a cancel label,
            // so it never loses its text.
            null -> getString(R.string.common_cancel)
          }
        },
    )
  }
}
