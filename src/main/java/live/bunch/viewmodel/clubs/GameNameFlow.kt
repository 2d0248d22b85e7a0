/*
 * Each collect call collects the upstream string flow once, sending every value through a new
 * GameNameCollector that wraps the given collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.invite_friends.GameNameCollector

class GameNameFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(GameNameCollector(collector))
}
