package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.FriendState
import live.bunch.model.PartyDetails
import live.bunch.model.Variant
import live.bunch.repository.metrics.ActiveExperiments

internal class ActionForBothUsersInSameSpaceFlatMapLatest(
  private val viewModel: UserProfileViewModelImpl,
  private val myPartyDetails: PartyDetails?,
  private val theirPartyDetails: PartyDetails?,
  private val friendState: FriendState,
  private val isInHomeSpace: Boolean,
) {
  public suspend operator fun FlowCollector<UserProfileViewModel.ActionType>.invoke(variant: Variant) {
    viewModel.abTestingRepository.expose(ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES.id)
    emitAll(
      if ((myPartyDetails == null) && (theirPartyDetails == null)) {
        flowOf(UserProfileViewModel.ActionType.START_PARTY)
      } else if (theirPartyDetails?.id == myPartyDetails?.id) {
        // With the variant "on", only friends get IN_SAME_PARTY. With it off, non-friends outside
        // the home space also get IN_SAME_PARTY. Every other case goes to
        // actionForNonFriendStates.
        if (variant.value == "on") {
          when (friendState) {
            FriendState.FRIENDS -> flowOf(UserProfileViewModel.ActionType.IN_SAME_PARTY)
            else -> viewModel.actionForNonFriendStates(friendState)
          }
        } else if ((friendState == FriendState.FRIENDS) || (friendState ==
            FriendState.NOT_FRIENDS && !isInHomeSpace)) {
          flowOf(UserProfileViewModel.ActionType.IN_SAME_PARTY)
        } else {
          viewModel.actionForNonFriendStates(friendState)
        }
      } else if ((myPartyDetails != null) && (theirPartyDetails == null)) {
        flowOf(UserProfileViewModel.ActionType.WAVE)
      } else if (theirPartyDetails?.privacyMode?.isLocked == true) {
        viewModel.actionTypeForUserInParty(theirPartyDetails.id)
      } else {
        flowOf(UserProfileViewModel.ActionType.JOIN)
      }
    )
  }
}
