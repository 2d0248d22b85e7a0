/*
 * Each collection collects upstream once through OnAppFirstBecameActiveMapNotNullCollector. Nulls
 * are skipped, and non-null sets pass downstream in their upstream order.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

class OnAppFirstBecameActiveMapNotNullFlow(
    private val upstream: Flow<Set<AccountId>?>,
) : Flow<Set<AccountId>> {
    override suspend fun collect(collector: FlowCollector<Set<AccountId>>) {
        upstream.collect(OnAppFirstBecameActiveMapNotNullCollector(collector))
    }
}
