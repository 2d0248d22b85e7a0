/*
 * Turns a Boolean flow into an account-id flow: collecting it collects upstream and replaces every
 * Boolean emitted with the fixed id.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

class WaitForCameraEnabledAccountIdFlow(
    private val upstream: Flow<Boolean>,
    private val accountId: AccountId,
) : Flow<AccountId> {

    override suspend fun collect(collector: FlowCollector<AccountId>) {
        upstream.collect(
            WaitForCameraEnabledAccountIdCollector(collector, accountId)
        )
    }
}
