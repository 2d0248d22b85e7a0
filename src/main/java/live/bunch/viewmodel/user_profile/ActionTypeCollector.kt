/*
 * Casts each emitted value to UserProfileViewModel.ActionType and forwards it to the wrapped
 * collector, so a null or any other type throws from emit.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class ActionTypeCollector<T>(
  private val collector: FlowCollector<UserProfileViewModel.ActionType>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(value as UserProfileViewModel.ActionType)
}
