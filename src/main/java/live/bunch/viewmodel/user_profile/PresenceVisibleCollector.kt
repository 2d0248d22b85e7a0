package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

public class PresenceVisibleCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
  /**
   * Collects the value emitted by the upstream flow and performs the transformation.
   *
   * @param value The value emitted by the upstream flow
   */
  public override suspend fun emit(value: Boolean?) {
    // Non-null values are forwarded as is; a null makes the cast throw and cancels collection.
    downstream.emit((value as Boolean))
  }
}
