/*
 * Shows the contacts intro step of onboarding and picks one of two illustrations from the view
 * model's isHousePartyVariant flow. It also reports a screen view once the layout exists. The view
 * model is built lazily once per fragment instance, while the binding lasts only as long as each
 * view, so onCreateView must assign it before onViewCreated reads it.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.FragmentOnboardingContactsIntroBinding
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModel

class OnboardingContactsIntroFragment : StandardFragment() {

    // Registered disabled, so back presses are not intercepted.
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    private var binding by viewLifecycle<FragmentOnboardingContactsIntroBinding>()

    override val viewModel by lazy {
        core().viewModels.onboardingContactsIntroViewModel(scope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to it, so the dispatcher drops
        // the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingContactsIntroBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back from the back stack reports the screen
        // again.
        viewModel.onScreenViewed()

        // The friends art shows when the flag is false and the HouseParty image and text show when
        // it is true, so exactly one illustration is visible.
        binding.friendsImageView.bindVisible(
            viewModel.isHousePartyVariant.map { !it },
        )
        binding.housepartyImageView.bindVisible(viewModel.isHousePartyVariant)
        binding.housepartyText.bindVisible(viewModel.isHousePartyVariant)
    }
}
