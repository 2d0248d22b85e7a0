package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.LoginMethodType
import live.bunch.unicorn.databinding.BottomSheetOnboardingAuthBinding
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel

internal class OnboardingAuthFragment : StandardBottomSheetFragment() {

	private val args: OnboardingAuthFragmentArgs by navArgs()

	/**
	 * Lazy so that the navigation arguments and scope are read only on first use, after the
	 * fragment has been attached with its arguments.
	 */
	override val viewModel: OnboardingAuthModalViewModel by lazy {
		core().viewModels.onboardingAuthViewModel(
			scope = scope,
			source = args.source,
			// Login methods arrive as LoginMethodType ordinals
			loginMethods = args.loginMethods.map {
				// An ordinal outside LoginMethodType's range throws here, so reordering or
				// removing enum entries changes which methods the sender's integers select.
				LoginMethodType.values()[it]
			},
			resultProducer = resultProducer(),
		)
	}

	/**
	 * Tied to the view lifecycle, so the binding must not be touched before onCreateView or after
	 * the view is destroyed.
	 */
	private var binding by viewLifecycle<BottomSheetOnboardingAuthBinding>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = BottomSheetOnboardingAuthBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		makeTransparent()

		binding.titleView.bindText(
			value = viewModel.authType.map {
				when (it) {
					OnboardingAuthModalViewModel.AuthType.SIGN_IN -> getString(live.bunch.group.video.chat.party.games.R.string.onboarding_button_sign_in_options)
					OnboardingAuthModalViewModel.AuthType.SIGN_UP -> getString(live.bunch.group.video.chat.party.games.R.string.onboarding_button_sign_up_options)
				}
			},
		)

		bindButtons()
		bindFooter()
	}

	private fun bindButtons() {
		// Each button's visibility follows its own view model flag, so a hidden method keeps its
		// click listener but cannot be tapped.
		binding.snapchatButton.bindVisible(viewModel.isSnapchatVisible)
		binding.snapchatButton.setOnClickListener {
			viewModel.onContinueWithSnapchatTapped()
		}

		binding.tiktokButton.bindVisible(viewModel.isTiktokVisible)
		binding.tiktokButton.setOnClickListener {
			viewModel.onContinueWithTiktokTapped()
		}

		binding.googleButton.bindVisible(viewModel.isGoogleVisible)
		binding.googleButton.setOnClickListener {
			viewModel.onContinueWithGoogleTapped()
		}

		binding.facebookButton.bindVisible(viewModel.isFacebookVisible)
		binding.facebookButton.setOnClickListener {
			viewModel.onContinueWithFacebookTapped()
		}

		binding.phoneNumberButton.bindVisible(viewModel.isPhoneNumberVisible)
		binding.phoneNumberButton.setOnClickListener {
			viewModel.onContinueWithPhoneTapped()
		}
	}

	private fun bindFooter() {
		// The terms text comes before the privacy policy text, and each is paired with its own tap
		// handler.
		binding.termsAndConditionsTextView.bindLinks(
			preText = getString(live.bunch.group.video.chat.party.games.R.string.onboarding_tos) to ::onTermsTapped,
			postText = getString(live.bunch.group.video.chat.party.games.R.string.onboarding_privacy_policy) to ::onPrivacyPolicyTapped,
		)
	}

	private fun onTermsTapped() {
		viewModel.onTermsOfServiceLinkTapped()
	}

	private fun onPrivacyPolicyTapped() {
		viewModel.onPrivacyPolicyLinkTapped()
	}
}
