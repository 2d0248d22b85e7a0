/*
 * Keeps only UNBLURRED (BlurStatus, AccountId) pairs. Each collection collects upstream once
 * through OnAppFirstBecameActiveUnblurredCollector, and pairs that pass keep their upstream order.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus

class OnAppFirstBecameActiveUnblurredFlow(
    private val upstream: Flow<Pair<BlurStatus, AccountId>>,
) : Flow<Pair<BlurStatus, AccountId>> {
    override suspend fun collect(collector: FlowCollector<Pair<BlurStatus, AccountId>>) {
        upstream.collect(OnAppFirstBecameActiveUnblurredCollector(collector))
    }
}
