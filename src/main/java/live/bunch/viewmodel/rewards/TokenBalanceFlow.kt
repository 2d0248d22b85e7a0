/*
 * Wraps an upstream Int flow so each collection routes its values through a TokenBalanceCollector
 * to the caller.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenBalanceFlow(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(TokenBalanceCollector(collector))
    }
}
