/*
 * Presents an untyped upstream flow as a GameStatus flow, with every element cast by
 * GameStatusCollector as it is collected.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameStatus

class GameStatusFlow(private val upstream: Flow<Any?>) : Flow<GameStatus> {
    override suspend fun collect(collector: FlowCollector<GameStatus>) {
        // Each collect call starts a new collection of the upstream.
        upstream.collect(GameStatusCollector(collector))
    }
}
