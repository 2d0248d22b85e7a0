/*
 * Forwards to the collector, unchanged, every action type that the view model's helper derives
 * from a friend's join action type.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.viewmodel.party.JoinActionType

internal class ActionTypeForFriendFlatMapLatest(
  private val viewModel: UserProfileViewModelImpl,
) {
  public suspend operator fun FlowCollector<UserProfileViewModel.ActionType>.invoke(joinActionType: JoinActionType) {
    emitAll(viewModel.actionTypeFromJoinActionTypeHelper(joinActionType))
  }
}
