/*
 * Forwards to the collector, unchanged, the action types the view model's helper derives from a
 * party member's join action type; the body matches the friend version.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.viewmodel.party.JoinActionType

internal class ActionTypeForUserInPartyFlatMapLatest(
  private val viewModel: UserProfileViewModelImpl,
) {
  public suspend operator fun FlowCollector<UserProfileViewModel.ActionType>.invoke(joinActionType: JoinActionType) {
    emitAll(viewModel.actionTypeFromJoinActionTypeHelper(joinActionType))
  }
}
