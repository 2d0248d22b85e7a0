/*
 * Pass-through URL collector whose emit suspends until the downstream collector finishes, which
 * keeps backpressure intact.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

// Forwards each value unchanged.
class GameIconUrlMapCollector(private val collector: FlowCollector<URL>) : FlowCollector<URL> {
	override suspend fun emit(value: URL) {
        collector.emit(value)
    }
}
