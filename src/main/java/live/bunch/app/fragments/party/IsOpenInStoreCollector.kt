/*
 * Forwards true exactly when the received value equals OPEN_IN_STORE, and false for any other
 * state.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.GameCardState

/**
 * Emits whether each received [GameCardState] is [GameCardState.OPEN_IN_STORE].
 */
class IsOpenInStoreCollector<T>(
  private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
  /**
   * The nullable cast lets null through as false; a non-null value of another type throws.
   */
  override suspend fun emit(value: T) {
    val mapped = (value.let { it as GameCardState? } ==
        GameCardState.OPEN_IN_STORE)
    return unsafeFlow.emit(mapped)
  }
}
