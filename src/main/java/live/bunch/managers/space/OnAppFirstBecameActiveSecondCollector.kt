/*
 * Sends only the account id of each blur-status pair to the wrapped collector. Every pair yields
 * exactly one emission, whatever its status.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.block.BlurStatus

class OnAppFirstBecameActiveSecondCollector(
    private val collector: FlowCollector<AccountId>,
) : FlowCollector<Pair<BlurStatus, AccountId>> {
    override suspend fun emit(value: Pair<BlurStatus, AccountId>) {
        collector.emit(value.second)
    }
}
