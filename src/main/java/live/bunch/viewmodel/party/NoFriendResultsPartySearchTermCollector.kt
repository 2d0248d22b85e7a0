/*
 * Passes each search-term string unchanged to the wrapped downstream collector, suspending until
 * it returns.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class NoFriendResultsPartySearchTermCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {

	override suspend fun emit(value: String) {
		collector.emit(
				value
		)
	}

}
