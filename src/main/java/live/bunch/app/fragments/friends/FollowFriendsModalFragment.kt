/*
 * Shows a bottom sheet telling the user where a friend went, and offers to knock on or join that
 * destination. The view model is built from navigation arguments and the fragment's scope.
 * onViewCreated then binds its flows to the views. The title joins the display name with the
 * destination, each action button shows for one action type, and taps go back to the view model.
 * The binding is set in onCreateView, so it exists before onViewCreated reads it.
 */
package live.bunch.app.fragments.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.toHtml
import live.bunch.core.core
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.BottomSheetFollowFriendsBinding
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel

class FollowFriendsModalFragment : StandardBottomSheetFragment() {
    private val args: FollowFriendsModalFragmentArgs by navArgs()

    /**
     * Lazy, so the arguments and scope are first read when onViewCreated touches the view model. A
     * missing destinationPartyId stays null rather than being wrapped.
     */
    override val viewModel: FollowFriendsModalViewModel by lazy {
        core().viewModels.followFriendsModal(
            accountId = AccountId(args.accountId),
            destinationSpaceInstanceId = SpaceInstanceId(args.destinationSpaceInstanceId),
            destinationPartyId = args.destinationPartyId?.let { PartyId(it) },
            viewModelScope = scope,
            resultProducer = resultProducer(),
        )
    }

    /**
     * Tied to the view lifecycle through the delegate; assigned in onCreateView before any binding
     * below reads it.
     */
    private var binding: BottomSheetFollowFriendsBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFollowFriendsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // Re-renders whenever either the name or the destination emits. A null name falls back to
        // the generic someone string, so a null name with YourHome yields the your-home sentence
        // about that fallback. The chosen string is parsed as HTML afterwards.
        binding.title bindText viewModel.displayName.combine(viewModel.destination) { name, destination ->
            val tappedName = name ?: getString(R.string.common_someone)
            when (destination) {
                is FollowFriendsModalViewModel.Destination.Unknown ->
                    getString(R.string.notification_x_left_html, tappedName)
                // Destinations without data are objects matched by equality, the rest by type.
                // Because the when is an expression it must be exhaustive, so a new Destination
                // subtype needs a branch here and in the space name mapping below.
                FollowFriendsModalViewModel.Destination.TheirHome ->
                    getString(R.string.notification_x_left_for_their_home_html, tappedName)
                is FollowFriendsModalViewModel.Destination.SomeoneElsesHome ->
                    getString(
                        R.string.notification_x_left_for_y_home_html,
                        tappedName,
                        destination.ownerDisplayName
                    )
                FollowFriendsModalViewModel.Destination.YourHome ->
                    getString(R.string.notification_x_left_for_your_home_html, tappedName)
                is FollowFriendsModalViewModel.Destination.PublicGameSpace ->
                    getString(
                        R.string.notification_x_left_for_public_game_of_y_html,
                        tappedName,
                        destination.gameName
                    )
                is FollowFriendsModalViewModel.Destination.PublicExperienceSpace ->
                    getString(
                        R.string.notification_x_left_for_public_game_of_y_html,
                        tappedName,
                        destination.experienceName
                    )
                is FollowFriendsModalViewModel.Destination.PublicSpace ->
                    getString(
                        R.string.notification_x_left_for_y_html,
                        tappedName,
                        destination.spaceName
                    )
            }.toHtml()
        }

        // Each button compares the same action type against one value, so at most one of the three
        // is visible; a value matching none hides them all.
        binding.knockButton bindVisible viewModel.actionType.map { t ->
            t == FollowFriendsModalViewModel.ActionType.KNOCK
        }
        // Knock and join share one loading flow, which is harmless since only one of them is
        // visible at a time.
        binding.knockButton bindLoading viewModel.isActionButtonLoading
        binding.knockButton.setOnClickListener { viewModel.onKnockTapped() }
        // The pending state has no click listener, so it only signals that a knock is waiting.
        binding.pendingKnockButton bindVisible viewModel.actionType.map { t ->
            t == FollowFriendsModalViewModel.ActionType.PENDING_KNOCK
        }
        binding.joinButton bindVisible viewModel.actionType.map { t ->
            t == FollowFriendsModalViewModel.ActionType.JOIN
        }
        binding.joinButton bindLoading viewModel.isActionButtonLoading
        binding.joinButton.setOnClickListener { viewModel.onJoinTapped() }

        binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture)

        binding.displayNameTextView bindText viewModel.displayName
        binding.spaceLogoImageView.bindImageUrl(viewModel.spaceIconUrl)
        // Unknown maps to null, leaving the space name empty. Both home variants show the same
        // generic home label, so the title is what tells them apart.
        binding.spaceNameTextView bindText viewModel.destination.map { d ->
            when (d) {
                is FollowFriendsModalViewModel.Destination.Unknown -> null
                FollowFriendsModalViewModel.Destination.TheirHome ->
                    getString(R.string.common_home)
                is FollowFriendsModalViewModel.Destination.SomeoneElsesHome ->
                    getString(R.string.x_apostrophe_s_home, d.ownerDisplayName)
                FollowFriendsModalViewModel.Destination.YourHome ->
                    getString(R.string.common_home)
                is FollowFriendsModalViewModel.Destination.PublicGameSpace -> d.gameName
                is FollowFriendsModalViewModel.Destination.PublicExperienceSpace -> d.experienceName
                is FollowFriendsModalViewModel.Destination.PublicSpace -> d.spaceName
            }
        }
    }
}
