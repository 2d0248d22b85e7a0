package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

public class SettingsVisibleCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
  /**
   * Collects the value emitted by the upstream flow and performs the transformation.
   *
   * @param value The value emitted by the upstream flow
   */
  public override suspend fun emit(value: Boolean?) {
    // Upstream nulls are not filtered: the cast throws, so collection fails at the first null.
    downstream.emit((value as Boolean))
  }
}
