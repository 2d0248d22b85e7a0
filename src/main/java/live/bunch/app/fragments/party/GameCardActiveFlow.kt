/*
 * Exposes a game card state flow as a Boolean flow, with GameCardActiveCollector converting each
 * state during collection.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.GameCardState

internal class GameCardActiveFlow(private val source: Flow<GameCardState?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GameCardActiveCollector(collector))
    }
}
