/*
 * Casts each value it receives to RewardStatus and passes it to the wrapped collector, suspending
 * until that collector returns.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

// Forwards each upstream value downstream as a RewardStatus.
class RewardItemStatusCollector<T>(
    private val collector: FlowCollector<RewardStatus>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value, or a value of any other type, makes this cast throw, and that ends the
        // collection.
        collector.emit(value as RewardStatus)
    }
}
