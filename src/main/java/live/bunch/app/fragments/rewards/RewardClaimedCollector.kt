/*
 * Re-emits each source value downstream after casting it to Boolean, otherwise unchanged.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector

class RewardClaimedCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val claimedAt = value as Boolean
        collector.emit(claimedAt)
    }
}
