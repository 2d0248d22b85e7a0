package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

public class MutualFriendCountVisibleCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
  /**
   * Collects the value emitted by the upstream flow and performs the transformation.
   *
   * @param value The value emitted by the upstream flow
   */
  public override suspend fun emit(value: Boolean?) {
    // A null from upstream makes this cast throw, which ends collection with that exception; true
    // and false pass through unchanged.
    downstream.emit((value as Boolean))
  }
}
