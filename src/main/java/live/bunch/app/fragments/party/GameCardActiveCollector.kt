/*
 * Emits true for LAUNCH_GAME or WATCH_TOGETHER and false for every other state, including null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.GameCardState

internal class GameCardActiveCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<GameCardState?> {
    override suspend fun emit(value: GameCardState?) {
        downstream.emit(value == GameCardState.LAUNCH_GAME || value == GameCardState.WATCH_TOGETHER)
    }
}
