/*
 * Binds one party row to its PartyItemViewModel: participant pictures, presence status with lock
 * and game icon, location, participant list, the join, knock and here buttons, and taps. Each
 * displayed property is bound to a flow of the view model, so the row changes as the flows emit,
 * while taps go to the view model's handlers. The fragment supplies the layout inflater, picture
 * and label conversions and the participant views.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLocked
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindState
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemPartyBinding
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class MyPartyItemBinder(
  private val fragment: MyPartyModuleFragment,
) : Function2<SectionedListItem.Item<MyPartyModuleViewModel.PartyItemViewModel>, AdapterItemPartyBinding, Unit> {
  public override fun invoke(item: SectionedListItem.Item<MyPartyModuleViewModel.PartyItemViewModel>,
      binding: AdapterItemPartyBinding) {
    // Drawing is clipped to the outline of the root's background, so children cannot draw past the
    // row's shape.
    binding.root.clipToOutline = true

    binding.profilePicturesContainer.bindProfilePictures(fragment.layoutInflater,
        fragment.profilePictures(item.itemViewModel.participants))

    binding.presenceView.bindState(
        PresenceStateFlow(item.itemViewModel.presence))

    // The label is recomputed whenever presence, lock state or game name emits, but only after all
    // three have emitted at least once.
    binding.presenceView.bindText(combine(item.itemViewModel.presence,
        item.itemViewModel.isRoomLocked, item.itemViewModel.gameName,
        PresenceStatusLabel(fragment)::invoke))

    binding.presenceView.bindLocked(item.itemViewModel.isRoomLocked)

    binding.presenceView.gameIconImageView.bindImageUrl(item.itemViewModel.gameIconUrl)

    // Location text and its visibility both come from the same location flow.
    binding.presenceView.locationTextView.bindText(
        SpaceLabelFlow(item.itemViewModel.location, fragment))

    binding.presenceView.locationTextView.bindVisible(
        HasLocationFlow(item.itemViewModel.location))


    // Child views are rebuilt from the participants list, each one made by the fragment's
    // textViewFor.
    binding.participantsContainer.bindChildren(
        MyPartyParticipantListFlow(item.itemViewModel.participants, fragment),
        itemToView = ParticipantViewMapper(fragment))

    // Visible only for JOIN; the knock and here buttons take KNOCK, PENDING_KNOCK and
    // IN_SAME_PARTY, so at most one of the three buttons is visible.
    binding.joinButton.bindVisible(item.itemViewModel.actionType.map { actionType ->
      when (actionType) {
        JoinActionType.JOIN -> true
        else -> false
      }})

    // Listeners are set on every bind and replace earlier ones, so a recycled row calls the view
    // model bound last.
    binding.joinButton.setOnClickListener {
      item.itemViewModel.onJoinTapped()
    }

    binding.knockButton.bindVisible(item.itemViewModel.actionType.map { actionType ->
      when (actionType) {
        JoinActionType.KNOCK -> true
        // A pending knock keeps the knock button visible.
        JoinActionType.PENDING_KNOCK -> true
        else -> false
      }})

    binding.knockButton.setOnClickListener {
      item.itemViewModel.onKnockTapped()
    }

    binding.hereButton.bindVisible(item.itemViewModel.actionType.map { actionType ->
      when (actionType) {
        JoinActionType.IN_SAME_PARTY -> true
        else -> false
      }})

    // All three buttons share the view model's loading and enabled flows, so whichever one is
    // visible shows the same action state.
    listOf(binding.joinButton, binding.knockButton, binding.hereButton).forEach { button ->
      button.bindLoading(item.itemViewModel.isActionButtonLoading)
      button.bindEnabled(item.itemViewModel.isActionButtonEnabled)
    }

    binding.profilePicturesContainer.setOnClickListener {
      item.itemViewModel.onProfileTapped()
    }

    binding.root.setOnClickListener {
      item.itemViewModel.onPartyTapped()
    }
  }
}
