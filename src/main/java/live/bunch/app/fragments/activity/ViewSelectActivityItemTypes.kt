/*
 * Registers four row types for the select-activity list on a StandardRecyclerViewAdapter, pairing
 * each item view-model class with an inflater and a binder. The update-status and party binders
 * hold the shared content binding, and the party binder also gets the presence formatter. Friend
 * rows are bound by an inline lambda. It wires each card view to flows from the item view model,
 * including one action button chosen by the join action type. Clicks go back to the view model
 * through small listener classes.
 */
package live.bunch.app.fragments.activity

import android.view.View

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindFriendDisplayName
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.format.PresenceTimestampDifferenceFormatter
import live.bunch.app.utils.bindPresenceText
import live.bunch.app.utils.getLayoutInflater
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsCarouselItemBinding
import live.bunch.unicorn.databinding.ViewCarouselParticipantsBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.party.JoinActionType

/**
 * Both constructor values go into the binders created here, so every row bound through one adapter
 * uses the same pair.
 */
internal class ViewSelectActivityItemTypes(
    private val contentBinding: ViewSelectActivityContentBinding,
    private val carouselPresenceTimeDiffFormatter: PresenceTimestampDifferenceFormatter
) : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(adapter: StandardRecyclerViewAdapter) {
        adapter.addViewType(
            SelectActivityViewModel.UpdateStatusItemViewModel::class,
            UpdateStatusInflater,
            UpdateStatusBinder(contentBinding)
        )
        adapter.addViewType(
            SelectActivityViewModel.AddFriendsItemViewModel::class,
            AddFriendsInflater,
            AddFriendsBinder
        )
        adapter.addViewType(
            SelectActivityViewModel.PartyItemViewModel::class,
            PartyInflater,
            PartyBinder(contentBinding, carouselPresenceTimeDiffFormatter)
        )
        // This block runs each time a friend row is bound. Every bind attaches its flows again and
        // replaces the row's click listeners.
        adapter.addViewType(
            SelectActivityViewModel.FriendItemViewModel::class, FriendInflater,
            { viewModel: SelectActivityViewModel.FriendItemViewModel,
              binding: AdapterItemActivityYourFriendsCarouselItemBinding ->
                binding.root.clipToOutline = true
                binding.waveAnimation.visibility = View.GONE
                // The view model exposes one picture, so it is wrapped in a one-element list for
                // the picture binding.
                binding.profileStatusContainer.profilePicturesContainer.bindProfilePictures(
                    getLayoutInflater(contentBinding),
                    viewModel.profilePicture.map { listOf(it) }
                )
                // combine waits until presence, action type and the status-present flag have all
                // emitted once, then recomputes on any change. distinctUntilChanged drops repeats,
                // for example an edit to status text that leaves it non-null.
                binding.profileStatusContainer.profilePicturesStatusHalo.bindBackgroundTintResource(
                    combine(
                        viewModel.presenceViewModel.presence,
                        viewModel.actionType,
                        viewModel.statusText.map { it != null },
                        StatusTintCombiner()
                    ).distinctUntilChanged()
                )
                binding.profileStatusContainer.statusTextView.bindVisible(viewModel.isStatusTextVisible)
                binding.profileStatusContainer.statusTextView.bindText(viewModel.statusText)
                binding.textGroup.let(ViewCarouselParticipantsBinding::bind)
                    .bindFriendDisplayName(viewModel.displayName)
                binding.presenceTextView.bindPresenceText(
                    viewModel.presenceViewModel,
                    carouselPresenceTimeDiffFormatter
                )
                // The four visibility checks exclude each other, so at most one button shows.
                // KNOCK gives false, true, false for wave, knock and join, and false for here. A
                // null action type hides all four.
                binding.waveButton.bindVisible(viewModel.actionType.map { it == JoinActionType.WAVE })
                binding.knockButton.bindVisible(viewModel.actionType.map { it == JoinActionType.KNOCK })
                binding.joinButton.bindVisible(viewModel.actionType.map { it == JoinActionType.JOIN })
                binding.hereButton.bindVisible(InSamePartyFlow(viewModel.actionType))
                // All four buttons share one loading flag and one enabled flag. The here button
                // gets no click listener in this block.
                listOf(
                    binding.waveButton,
                    binding.knockButton,
                    binding.joinButton,
                    binding.hereButton
                ).forEach { button ->
                    button.bindLoading(viewModel.isActionButtonLoading)
                    button.bindEnabled(viewModel.isActionButtonEnabled)
                }
                // Only the wave listener also receives the row binding.
                binding.waveButton.setOnClickListener(WaveClickListener(viewModel, binding))
                binding.knockButton.setOnClickListener(KnockClickListener(viewModel))
                binding.joinButton.setOnClickListener(JoinClickListener(viewModel))
                // Taps on the card outside the buttons go to RootClickListener.
                binding.root.setOnClickListener(RootClickListener(viewModel))
            }
        )
    }
}
