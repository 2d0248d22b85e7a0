/*
 * Each collect runs one collection of the wrapped URL flow and routes its values through
 * GameIconUrlMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class GameIconUrlMapFlow(private val flow: Flow<URL>) : Flow<URL> {
	override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(GameIconUrlMapCollector(collector))
    }
}
