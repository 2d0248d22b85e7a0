/*
 * Reduces each Space from the source flow to the game selected in its breakout party. It emits
 * null when the space has no party, no details or no selection.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import live.bunch.model.GameSelection
import live.bunch.model.space.Space

class CurrentSelectedGameMap(
    private val selectedGameFlow: Flow<Space>
) : Flow<GameSelection?> {

    override suspend fun collect(flowCollector: FlowCollector<GameSelection?>) {
        selectedGameFlow.map { space ->
            space.breakoutParty?.partyDetails?.selectedGame
        }.collect {
            flowCollector.emit(it)
        }
    }
}
