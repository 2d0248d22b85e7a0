/*
 * Passes each non-null set of account ids to the wrapped collector and drops each null without
 * emitting.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

class OnAppFirstBecameActiveMapNotNullCollector(
    private val collector: FlowCollector<Set<AccountId>>,
) : FlowCollector<Set<AccountId>?> {
    override suspend fun emit(value: Set<AccountId>?) {
        value?.let { collector.emit(it) }
    }
}
