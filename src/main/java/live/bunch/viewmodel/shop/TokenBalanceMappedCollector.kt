/*
 * Forwards each upstream value as an Int, and throws on null or on a non-Int value.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

class TokenBalanceMappedCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Int)
    }
}
