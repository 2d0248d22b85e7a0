/*
 * Forwards true exactly when the received value equals IN_SAME_PARTY, and false for any other
 * action.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

/**
 * Emits whether each received [JoinActionType] is [JoinActionType.IN_SAME_PARTY].
 */
class IsInSamePartyActionCollector<T>(
  private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The nullable cast lets null through as false; a non-null value of another type throws.
    val mapped = (value.let { it as JoinActionType? } == JoinActionType.IN_SAME_PARTY)
    return unsafeFlow.emit(mapped)
  }
}
