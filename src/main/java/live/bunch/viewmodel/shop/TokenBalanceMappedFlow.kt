/*
 * Presents an untyped flow as a flow of token balances. Each collect runs the source through
 * TokenBalanceMappedCollector, which casts each value.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenBalanceMappedFlow(
    private val flow: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            TokenBalanceMappedCollector(collector)
        )
    }
}
