/*
 * Turns each upstream (BlurStatus, AccountId) pair into its account id. Each collection collects
 * upstream once through OnAppFirstBecameActiveSecondCollector, keeping upstream order.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus

class OnAppFirstBecameActiveSecondFlow(
    private val upstream: Flow<Pair<BlurStatus, AccountId>>,
) : Flow<AccountId> {
    override suspend fun collect(collector: FlowCollector<AccountId>) {
        upstream.collect(OnAppFirstBecameActiveSecondCollector(collector))
    }
}
