/*
 * Casts each value it receives to Boolean and passes it to the wrapped collector, suspending until
 * that collector returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

// Forwards each upstream value downstream as a Boolean.
class RewardItemIsClaimableCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value, or a value that is not a Boolean, throws here.
        collector.emit(value as Boolean)
    }
}
