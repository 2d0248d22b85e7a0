/*
 * Presents an untyped source flow as ActionType values by collecting it through an
 * ActionTypeCollector, so a value that fails the cast aborts that collect call.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTypeFlow(
  private val sourceFlow: Flow<Any?>,
) : Flow<UserProfileViewModel.ActionType> {
  override suspend fun collect(
    collector: FlowCollector<UserProfileViewModel.ActionType>,
  ) = sourceFlow.collect(ActionTypeCollector(collector))
}
