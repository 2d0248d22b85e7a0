/*
 * Turns each Boolean received into the fixed account id, ignoring the Boolean's value, and
 * forwards it downstream.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class WaitForCameraEnabledAccountIdCollector<T>(
    private val collector: FlowCollector<T>,
    private val accountId: AccountId,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(accountId as T)
    }
}
