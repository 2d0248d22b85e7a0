/*
 * Keeps the friend state and home-space flag fixed, so that each incoming pair of party details
 * becomes the action flow for both users in the same space. Every emission of that action flow is
 * forwarded downstream.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.FriendState
import live.bunch.model.PartyDetails

internal class SameSpaceActionTypeFlatMapLatest(
  private val viewModel: UserProfileViewModelImpl,
  private val friendState: FriendState,
  private val isInHomeSpace: Boolean,
) {
  public suspend operator fun FlowCollector<UserProfileViewModel.ActionType>.invoke(partyDetailsPair: Pair<PartyDetails?, PartyDetails?>) {
    val (myPartyDetails: PartyDetails?, theirPartyDetails: PartyDetails?) = partyDetailsPair
    emitAll(viewModel.actionForBothUsersInSameSpace(myPartyDetails, theirPartyDetails,
        friendState, isInHomeSpace))
  }
}
