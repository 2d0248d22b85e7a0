/*
 * Forwards each display-name string unchanged to the downstream collector it wraps.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ParticipantDisplayNameCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {

	override suspend fun emit(value: String) {
		collector.emit(value)
	}

}
