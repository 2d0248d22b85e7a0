package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

public class LastSeenCollector(private val downstream: FlowCollector<Timestamp?>) :
    FlowCollector<Timestamp?> {
  /**
   * Collects the value emitted by the upstream flow and performs the transformation.
   *
   * @param value The value emitted by the upstream flow
   */
  public override suspend fun emit(value: Timestamp?) {
    // Forwards every value unchanged, null included, unlike the Boolean collectors, which throw on
    // null.
    downstream.emit(value)
  }
}
