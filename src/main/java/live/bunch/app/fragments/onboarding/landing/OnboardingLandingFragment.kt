/*
 * Builds the onboarding landing screen and forwards all user actions to a view model. onCreate
 * registers a back handler that swallows presses. onCreateView inflates the binding. onViewCreated
 * then connects the carousel, buttons and loading overlay to view-model flows. The carousel pages,
 * their content, the active page and button visibility all come from the view model. The pager and
 * view model keep the selected index in sync in both directions, and taps are passed through
 * unchanged.
 */
package live.bunch.app.fragments.onboarding.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindCurrentItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindPages
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemOnboardingLandingCarouselBinding
import live.bunch.unicorn.databinding.FragmentOnboardingLandingBinding
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import kotlin.math.abs

/**
 * Onboarding landing screen. Shows a carousel and lets users continue the
 * onboarding flow, or log in.
 */
class OnboardingLandingFragment : StandardFragment() {

  private var binding by viewLifecycle<FragmentOnboardingLandingBinding>()

  override val viewModel by lazy {
    // Built on first access, which happens no earlier than onViewCreated or onResume, using the
    // fragment's scope.
    core().viewModels.onboardingLanding(scope)
  }

  override fun onResume() {
    super.onResume()
    // Called on every resume, so returning from another screen or from the background reports the
    // screen view again.
    viewModel.onScreenViewed()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The binding must be set here before onViewCreated reads it.
    binding = FragmentOnboardingLandingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Animates the carousel cards while swiping.
    binding.viewPager.setPageTransformer { page, position ->
      val normalizedPosition = abs(position)
      // Pages grow and fade as they leave the centre. At position 0.5, normalizedPosition is 0.5,
      // so the scale is 1.125 and alpha is 0.5. At ±1 the scale is 1.25 and alpha is 0, so
      // neighbouring pages are fully transparent.
      page.apply {
        // Scale around the centre of the page
        pivotX = width / 2f
        pivotY = height / 2f
        // Scale the page up by "scale factor".
        val scaleFactor = 0.25f * normalizedPosition + 1.0f
        scaleX = scaleFactor
        scaleY = scaleFactor
        // Fade the page relative to its position.
        alpha = 1.0f - normalizedPosition
      }
    }

    val tabLayoutMediator = TabLayoutMediator(
      binding.tabLayout,
      binding.viewPager,
      { _, _ -> },
    )
    // Each carousel item becomes a page. The TabLayoutMediator gives one tab per page, and its
    // empty configure lambda leaves the tabs without text or icons.
    binding.viewPager.bindPages(
      viewModel.carouselItems,
      { adapter ->
        // Every item subtype shares one layout and is told apart by its runtime type. A subtype
        // missing from these when branches throws IllegalArgumentException at bind time.
        adapter.addViewType(
          OnboardingLandingViewModel.CarouselItemViewModel::class,
          { parent, inflater ->
            AdapterItemOnboardingLandingCarouselBinding.inflate(inflater, parent, false)
          },
          { item, binding ->
            binding.titleTextView.text = getString(
              when (item) {
                is OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel -> R.string.onboarding_landing_carousel_talk_together
                is OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel -> R.string.onboarding_landing_carousel_play_together
                is OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel -> R.string.onboarding_landing_carousel_house_party_miss
                is OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel -> R.string.onboarding_landing_carousel_house_party_play
                else -> throw IllegalArgumentException()
              },
            )

            // MissHouseParty reuses the talk-together illustration and PlayTogetherHouseParty
            // reuses the play-together one. Only their titles differ.
            binding.illustrationImageView.setImageDrawable(
              ResourcesCompat.getDrawable(
                binding.root.context.resources,
                when (item) {
                  is OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel -> R.drawable.onboarding_landing_illustration_talk_together
                  is OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel -> R.drawable.onboarding_landing_illustration_play_together
                  is OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel -> R.drawable.onboarding_landing_illustration_talk_together
                  is OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel -> R.drawable.onboarding_landing_illustration_play_together
                  else -> throw IllegalArgumentException()
                },
                null,
              ),
            )

            // Visibility and icon come from two separate item flows, bound independently.
            binding.referringAppImageView.bindVisible(item.isReferringAppIconVisible)
            binding.referringAppImageView.bindImageDrawable(
              item.referringApp.map { referringApp ->
                val iconRes = when (referringApp) {
                  OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp.HOUSE_PARTY -> R.drawable.ic_house_party_app_icon
                  // With no referring app, 0 is passed instead of a drawable id. This when has no
                  // else, so adding a ReferringApp constant will not compile until it gets a
                  // branch here.
                  null -> 0
                }
                iconRes
              },
            )
          },
        )
      },
      { if (!tabLayoutMediator.isAttached) tabLayoutMediator.attach() },
    )
    // The view model drives the current page, and user swipes report back through onPageSelected
    // below.
    binding.viewPager.bindCurrentItem(viewModel.carouselActiveIndex)
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        viewModel.onCarouselActiveIndexChanged(position)
      }
    })

    // The log-in label is HTML markup rendered into styled text. The click handler sits on the
    // surrounding loginLayout, so the whole row responds.
    binding.signInLabel.text = HtmlCompat.fromHtml(
      getString(R.string.onboarding_landing_log_in_action_html),
      HtmlCompat.FROM_HTML_MODE_LEGACY,
    )
    binding.loginLayout.setOnClickListener { viewModel.onLoginTapped() }

    // Both buttons bind the inverse of their visibility flow, so each hides whenever the view
    // model reports it as not visible.
    binding.continueButton.bindInvisible(viewModel.isContinueButtonVisible.map { !it })
    binding.continueButton.setOnClickListener { viewModel.onContinueTapped() }

    binding.getStartedButton.bindInvisible(viewModel.isGetStartedButtonVisible.map { !it })
    binding.getStartedButton.setOnClickListener { viewModel.onGetStartedTapped() }

    binding.accountSetupLoadingOverlay.root.bindVisible(viewModel.isLoading)
  }

  /**
   * Created enabled and never disabled, so every back press reaching it is consumed.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      // Back presses are consumed and ignored on this screen
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registering with this fragment as lifecycle owner limits the callback to the fragment's
    // started lifecycle, and it is removed when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
  }
}
