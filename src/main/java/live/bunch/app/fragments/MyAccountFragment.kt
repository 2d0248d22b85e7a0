/*
 * Shows the account bottom sheet, whose logout, delete account and blocked users buttons each pass
 * their tap to a matching view model method. onCreateView must inflate the binding before
 * onViewCreated reads it to wire the listeners. The view model is created lazily on first read,
 * with this fragment's scope.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetMyAccountBinding
import live.bunch.viewmodel.settings.MyAccountViewModel

class MyAccountFragment : StandardBottomSheetFragment() {
    /**
     * Assigned in onCreateView, and that assignment has to happen before any read.
     */
    private var binding: BottomSheetMyAccountBinding by viewLifecycle()

    override val viewModel: MyAccountViewModel by lazy {
        core().viewModels.myAccountViewModel(resultProducer(), scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        binding = BottomSheetMyAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class handles the view first; the transparency change and the listeners follow
        // it.
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        binding.logoutButton.setOnClickListener {
            viewModel.onLogoutTapped()
        }

        binding.deleteAccountButton.setOnClickListener {
            viewModel.onDeleteMyAccountTapped()
        }

        binding.blockedUsersButton.setOnClickListener {
            viewModel.onBlockedUsersTapped()
        }
    }
}
