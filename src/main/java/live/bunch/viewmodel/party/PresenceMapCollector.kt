/*
 * Pass-through presence collector: emit suspends until downstream returns, so exceptions from
 * downstream surface in the upstream flow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Presence

// Forwards each value unchanged.
class PresenceMapCollector(private val collector: FlowCollector<Presence>) : FlowCollector<Presence> {
	override suspend fun emit(value: Presence) {
        collector.emit(value)
    }
}
