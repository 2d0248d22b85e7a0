/*
 * Wraps a flow of nullable participant sets and re-emits only the non-null ones; nulls are
 * dropped, and empty sets still pass.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class NonNullParticipantSets(private val source: Flow<Set<AccountId>?>) : Flow<Set<AccountId>> {
    override suspend fun collect(collector: FlowCollector<Set<AccountId>>) {
        source.collect {
            if (it != null) {
                collector.emit(it)
            }
        }
    }
}
