/*
 * Turns a Number flow into an Int flow by collecting upstream through a
 * TotalParticipantCountCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalParticipantCountFlow(
	private val flow: Flow<Number>
) : Flow<Int> {
	override suspend fun collect(collector: FlowCollector<Int>) {
		flow.collect(TotalParticipantCountCollector(collector))
	}
}
