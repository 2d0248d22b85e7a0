/*
 * Forwards each Number downstream as an Int via toInt, so 3.9 becomes 3.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TotalParticipantCountCollector(
	private val collector: FlowCollector<Int>
) : FlowCollector<Number> {
	override suspend fun emit(value: Number) {
		collector.emit(value.toInt())
	}
}
