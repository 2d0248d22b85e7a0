/*
 * Forwards true exactly when the received value equals DOWNLOAD_GAME, and false for any other
 * state.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.GameCardState

/**
 * Emits whether each received [GameCardState] is [GameCardState.DOWNLOAD_GAME].
 */
class IsDownloadGameCollector<T>(
  private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The nullable cast lets null through as false; a non-null value of another type throws.
    val mapped = (value.let { it as GameCardState? } ==
        GameCardState.DOWNLOAD_GAME)
    return unsafeFlow.emit(mapped)
  }
}
