/*
 * Hands each Int value on to the wrapped collector exactly as received.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class TokenBalanceCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value)
    }
}
