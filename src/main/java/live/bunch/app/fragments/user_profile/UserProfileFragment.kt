/*
 * Shows a user's profile in a bottom sheet. The account id and launch context come from the
 * navigation arguments and feed a view model that is built from the core factory on first access.
 * onCreateView inflates the binding, and onViewCreated hands that binding the view model and
 * scope.
 */
package live.bunch.app.fragments.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.AccountId
import live.bunch.unicorn.databinding.BottomSheetUserProfileBinding
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class UserProfileFragment : StandardBottomSheetFragment() {

    private val args: UserProfileFragmentArgs by navArgs()

    /**
     * Lazy, so args are read only once the fragment is attached and has its arguments. Swiping
     * down is passed as a no-op here.
     */
    override val viewModel: UserProfileViewModel by lazy {
        core()
            .viewModels
            .userProfileViewModel(
                scope = scope,
                resultProducer = resultProducer(),
                id = AccountId(args.accountId),
                onSwipeDown = {},
                launchContext = args.launchContext
            )
    }

    /**
     * Assigned in onCreateView; reading it before that point has no value to return.
     */
    private var binding: BottomSheetUserProfileBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetUserProfileBinding
            .inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
        // Binding happens after the view exists, so the lazy view model is first built here unless
        // something touched it earlier.
        binding.bindViewModel(viewModel, scope)
    }
}
