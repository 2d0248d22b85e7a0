/*
 * Wraps an Int flow so that every collected value passes through TokenBalanceFlowCollector before
 * it reaches the downstream collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenBalanceFlow(
    private val flow: Flow<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(TokenBalanceFlowCollector(collector))
    }
}
