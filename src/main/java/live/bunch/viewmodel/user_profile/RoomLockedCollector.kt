package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

public class RoomLockedCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
  /**
   * Collects the value emitted by the upstream flow and performs the transformation.
   *
   * @param value The value emitted by the upstream flow
   */
  public override suspend fun emit(value: Boolean?) {
    // Only true or false may arrive; a null makes the cast throw instead of being forwarded.
    downstream.emit((value as Boolean))
  }
}
