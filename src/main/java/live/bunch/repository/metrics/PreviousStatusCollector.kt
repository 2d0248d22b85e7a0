/*
 * Reports each status change to the tracker as an old and new pair, then stores the new status so
 * the next emission is compared against it.
 */
package live.bunch.repository.metrics

import kotlin.jvm.internal.Ref

private class PreviousStatusCollector(
  private val tracker: SpacePartyStatusTrackerImpl,
  private val previousStatus: Ref.ObjectRef<SpacePartyStatus>,
) : kotlinx.coroutines.flow.FlowCollector<SpacePartyStatus> {
  override suspend fun emit(value: SpacePartyStatus) {
    tracker.onStatusChanged(previousStatus.element, value)
    previousStatus.element = value
  }
}
