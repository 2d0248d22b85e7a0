package live.bunch.app.fragments.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.unicorn.databinding.BottomSheetUserProfileSettingsBinding
import live.bunch.unicorn.databinding.ViewActionSheetOptionBinding
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel

/**
 * Action sheet of friend, block and report options for another account, shown as rows built from
 * the view model's choices.
 */
class UserProfileSettingsFragment : StandardBottomSheetFragment() {

    private val args: UserProfileSettingsFragmentArgs by navArgs()

    /**
     * Lazy so args are read only after the fragment has its arguments.
     */
    override val viewModel: UserProfileSettingsViewModel by lazy {
        core()
            .viewModels
            .userProfileSettingsViewModel(
                id = AccountId(args.accountId),
                resultProducer = resultProducer()
            )
    }

    private var binding: BottomSheetUserProfileSettingsBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetUserProfileSettingsBinding
            .inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindText(binding.title, viewModel.displayName)
        // Rows are rebuilt from the choices list; each row's text, colour and click action depend
        // only on the choice's concrete type.
        bindChildren(binding.choicesContainer, viewModel.choices) { choice ->
            ViewActionSheetOptionBinding.inflate(layoutInflater).apply {
                when (choice) {
                    is UserProfileSettingsViewModel.AddFriendChoiceViewModel -> {
                        root.text = getString(R.string.friends_add_friend)
                        // The cast repeats the smart cast because the listener lambda captures
                        // choice, which the compiler may not treat as stable there.
                        root.setOnClickListener {
                            (choice as UserProfileSettingsViewModel.AddFriendChoiceViewModel)
                                .onItemTapped()
                        }
                    }
                    is UserProfileSettingsViewModel.UnfriendChoiceViewModel -> {
                        root.text = getString(R.string.friends_unfriend)
                        root.setOnClickListener {
                            (choice as UserProfileSettingsViewModel.UnfriendChoiceViewModel)
                                .onItemTapped()
                        }
                    }
                    is UserProfileSettingsViewModel.BlockChoiceViewModel -> {
                        root.text = getString(R.string.friends_block)
                        // Block and Report are the only rows shown in red, marking them as the
                        // destructive options.
                        root.setTextColor(ContextCompat.getColor(requireContext(), R.color.scarlett_red))
                        root.setOnClickListener {
                            (choice as UserProfileSettingsViewModel.BlockChoiceViewModel).onItemTapped()
                        }
                    }
                    is UserProfileSettingsViewModel.UnblockChoiceViewModel -> {
                        root.text = getString(R.string.friends_unblock)
                        root.setOnClickListener {
                            (choice as UserProfileSettingsViewModel.UnblockChoiceViewModel).onItemTapped()
                        }
                    }
                    is UserProfileSettingsViewModel.ReportChoiceViewModel -> {
                        root.text = getString(R.string.friends_report)
                        root.setTextColor(ContextCompat.getColor(requireContext(), R.color.scarlett_red))
                        root.setOnClickListener {
                            (choice as UserProfileSettingsViewModel.ReportChoiceViewModel)
                                .onItemTapped()
                        }
                    }
                    else -> {
                        // Any new choice type must get a branch here, or opening the sheet throws
                        // as soon as that choice appears.
                        throw NotImplementedError("Unimplemented choice type: ${choice::class.java.simpleName}")
                    }
                }
            }.root
        }
    }
}
