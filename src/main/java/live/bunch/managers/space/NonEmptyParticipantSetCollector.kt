/*
 * Wraps a collector of account-id sets and forwards each set except empty ones, which are dropped
 * before reaching it.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class NonEmptyParticipantSetCollector(private val collector: FlowCollector<Set<AccountId>>) :
    FlowCollector<Set<AccountId>> {

    override suspend fun emit(value: Set<AccountId>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
