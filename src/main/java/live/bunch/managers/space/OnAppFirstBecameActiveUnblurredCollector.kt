/*
 * Passes only pairs whose blur status is UNBLURRED, unchanged, to the wrapped collector. Pairs
 * with any other status fall to the empty branch and are dropped without error.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus

class OnAppFirstBecameActiveUnblurredCollector(
    private val collector: FlowCollector<Pair<BlurStatus, AccountId>>,
) : FlowCollector<Pair<BlurStatus, AccountId>> {
    override suspend fun emit(value: Pair<BlurStatus, AccountId>) {
        when (value.first) {
            BlurStatus.UNBLURRED -> collector.emit(value)
            else -> {}
        }
    }
}
