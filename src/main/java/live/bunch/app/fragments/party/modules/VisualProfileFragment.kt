/*
 * Builds the profile screen that shows the user's name, handle and token balance, along with shop,
 * avatar, share, social and settings entries. onCreateView inflates the layout. onViewCreated
 * binds view-model flows to the views and routes every tap to a matching view-model handler. While
 * the view exists, the activity's nav host passes window insets through unchanged. onDestroyView
 * restores the activity's default inset handling, so those two steps must stay paired.
 */
package live.bunch.app.fragments.party.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import kotlinx.coroutines.flow.map

import live.bunch.app.MainActivity
import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.isKeyboardOpenFlow
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.FragmentVisualProfileBinding
import live.bunch.viewmodel.party.VisualProfileViewModel

class VisualProfileFragment : StandardFragment() {
    /**
     * Built on first access and then reused, so every listener below talks to the same view-model
     * instance.
     */
    override val viewModel: VisualProfileViewModel by lazy { core().viewModels.visualProfileViewModel(scope, resultProducer()) }
    override val useDarkNavigationBar = true
    /**
     * Assigned in onCreateView. Everything in onViewCreated reads it, so that code depends on
     * onCreateView running first.
     */
    private var binding by viewLifecycle<FragmentVisualProfileBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVisualProfileBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning from another screen calls it
        // again.
        viewModel.onReadyForUnity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null balance shows the loading text. A value such as 1234567 is grouped with the
        // default locale's separator, for example 1,234,567.
        binding.tokenBalance.bindText(viewModel.tokenBalance.map {
            it?.let { String.format("%,d", it) } ?: getString(R.string.common_loading_ellipsis)
        })

        binding.backButton.setOnClickListener {
            viewModel.onBackTapped()
        }

        binding.bbucksGroup.bindVisible(viewModel.isTokenBalanceVisible.map { it as Boolean })
        binding.bunchShop.setOnClickListener {
            viewModel.onBunchShopTapped()
        }

        binding.changeHome.setOnClickListener {
            viewModel.onChangeHomeTapped()
        }

        // The avatar and feedback entries are nested components with their own bindings, so their
        // click targets are those bindings' root views.
        binding.editAvatar.binding.root.setOnClickListener {
            viewModel.onEditAvatarTapped()
        }

        binding.feedback.binding.root.setOnClickListener {
            viewModel.onGiveFeedbackTapped()
        }

        binding.bunchInstagram.setOnClickListener {
            viewModel.onInstagramTapped()
        }

        // The button is bound to a flow for visibility, while its click goes to the nested
        // binding's root.
        binding.internalOptions.bindVisible(viewModel.showInternalDeveloperOptionsButton.map { it as Boolean })
        binding.internalOptions.binding.root.setOnClickListener {
            viewModel.onInternalOptionsTapped()
        }

        binding.name.bindText(viewModel.displayName.map { it as CharSequence? })

        binding.username.bindText(
            viewModel.username.map {
                // Each username emission is wrapped by the common_at_x string resource before it
                // is shown.
                getString(R.string.common_at_x, it)
            }
        )

        // Returning true consumes the long press, so the click handler below does not also fire
        // for it.
        binding.username.setOnLongClickListener {
            viewModel.onEnableDeveloperModeGestured()
            true
        }

        binding.username.setOnClickListener {
            viewModel.onUsernameTapped()
        }

        // Tapping the name or the username reaches the same handler.
        binding.name.setOnClickListener {
            viewModel.onUsernameTapped()
        }

        binding.shareBunchie.setOnClickListener {
            viewModel.onShareBunchieTapped()
        }
        binding.shareBunchie.bindSelected(viewModel.isShareHighlighted.map { it as Boolean })

        binding.settingsButton.setOnClickListener {
            viewModel.onAccountSettingsTapped()
        }

        binding.bunchInstagram.setOnClickListener {
            viewModel.onInstagramTapped()
        }
        binding.bunchTiktok.setOnClickListener {
            viewModel.onTikTokTapped()
        }
        binding.bunchDiscord.setOnClickListener {
            viewModel.onDiscordTapped()
        }
        binding.bunchTwitter.setOnClickListener {
            viewModel.onTwitterTapped()
        }

        // The text is built once from debugInfo's current values when the view is created, so it
        // does not update later; only its visibility is bound.
        binding.debugInfoTextView.bindVisible(viewModel.debugInfo.isVisible.map { it as Boolean })
        binding.debugInfoTextView.text = listOf(
            getString(R.string.debug_versions_commit_hash_x, viewModel.debugInfo.commitHash),
            getString(R.string.debug_versions_build_number_x, viewModel.debugInfo.buildNumber),
            getString(R.string.debug_versions_bunchverse_version_x, viewModel.debugInfo.bunchverseVersion)
        ).joinToString("\n")

        // Hide the share button while the keyboard is open
        binding.shareBunchie.bindVisible(binding.root.isKeyboardOpenFlow().map { !it })

        // Pass insets through unchanged while this screen is shown
        ViewCompat.setOnApplyWindowInsetsListener((requireActivity() as MainActivity).binding.navHostFragment) { _, windowInsets ->
            windowInsets
        }
    }

    /**
     * Undoes the inset pass-through listener installed in onViewCreated, so other screens get the
     * activity's default inset handling back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).applyDefaultInsetHandling()
    }
}
