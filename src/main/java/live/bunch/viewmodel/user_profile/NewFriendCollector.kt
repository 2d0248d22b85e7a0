package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

public class NewFriendCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
  /**
   * Collects the value emitted by the upstream flow and performs the transformation.
   *
   * @param value The value emitted by the upstream flow
   */
  public override suspend fun emit(value: Boolean?) {
    // Upstream must never emit null here: the cast throws on null and stops the flow.
    downstream.emit((value as Boolean))
  }
}
