/*
 * Wraps a string flow so every collection passes through NoFriendResultsPartySearchTermCollector,
 * which relays each value unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoFriendResultsPartySearchTermFlow(private val source: Flow<String>) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(
				NoFriendResultsPartySearchTermCollector(
						collector
				)
		)
	}

}
