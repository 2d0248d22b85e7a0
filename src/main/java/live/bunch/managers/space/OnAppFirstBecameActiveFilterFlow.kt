package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

/**
 * Flow over sets of account ids; each collection of this flow collects upstream once, routing
 * every set through NonEmptyParticipantSetCollector.
 */
class OnAppFirstBecameActiveFilterFlow(
    private val upstream: Flow<Set<AccountId>>,
) : Flow<Set<AccountId>> {
    override suspend fun collect(collector: FlowCollector<Set<AccountId>>) {
        upstream.collect(NonEmptyParticipantSetCollector(collector))
    }
}
