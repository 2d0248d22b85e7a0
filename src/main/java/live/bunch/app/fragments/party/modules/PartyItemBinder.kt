/*
 * Binds one party row so that its view model's flows drive presence, participants and button
 * state, while click listeners send taps back to the view model. The three action buttons all read
 * the same actionType flow through the join, knock and same-party wrappers. Those cases are
 * disjoint, so at most one button is visible for a given value. Loading and enabled state come
 * from flows shared by all three buttons.
 */
package live.bunch.app.fragments.party.modules

import android.view.View

import kotlinx.coroutines.flow.combine

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemPartyBinding
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

internal class PartyItemBinder(
    private val homeFragment: ContextualHomeFragment) : (SectionedListItem.Item<ContextualHomeViewModel.PartyItemViewModel>, AdapterItemPartyBinding) -> Unit {

    override fun invoke(sectionedItem: SectionedListItem.Item<ContextualHomeViewModel.PartyItemViewModel>, binding: AdapterItemPartyBinding) {
        val viewModel = sectionedItem.itemViewModel

        with(binding) {
            // Clips children to the root's outline shape.
            root.clipToOutline = true

            profilePicturesContainer.bindProfilePictures(homeFragment.layoutInflater,
                homeFragment.profilePictures(viewModel.participants))

            presenceView.bindState(PresenceStateFlow(viewModel.presence))
            // Combine emits only after all three flows have emitted, then again on any later
            // change.
            presenceView.bindText(combine(viewModel.presence, viewModel.isRoomLocked, viewModel.gameName, FriendStatusTextMapper(homeFragment)::invoke))
            presenceView.bindLocked(viewModel.isRoomLocked)
            presenceView.gameIconImageView.bindImageUrl(viewModel.gameIconUrl)
            // Location is always hidden in party rows.
            presenceView.locationTextView.visibility = View.GONE

            participantsContainer.bindChildren(ParticipantListFlow(viewModel.participants, homeFragment),
                itemToView = ParticipantTextMapper(homeFragment))

            joinButton.bindVisible(IsJoinFlow(viewModel.actionType))
            binding.joinButton.setOnClickListener { viewModel.onJoinTapped() }
            knockButton.bindVisible(IsKnockFlow(viewModel.actionType))
            binding.knockButton.setOnClickListener { viewModel.onKnockTapped() }
            hereButton.bindVisible(IsInSamePartyFlow(viewModel.actionType))

            // Sharing these flows keeps whichever button is visible in one loading and enabled
            // state.
            listOf(joinButton, knockButton, hereButton).forEach { button ->
                button.bindLoading(viewModel.isActionButtonLoading)
                button.bindEnabled(viewModel.isActionButtonEnabled)
            }

            // Profile pictures get their own listener, so taps there go to onProfileTapped rather
            // than the root's onPartyTapped.
            binding.profilePicturesContainer.setOnClickListener { viewModel.onProfileTapped() }
            binding.root.setOnClickListener { viewModel.onPartyTapped() }
        }
    }
}
