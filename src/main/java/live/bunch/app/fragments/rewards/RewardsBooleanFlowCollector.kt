/*
 * Passes each Boolean unchanged to the wrapped collector; RewardsBooleanFlow uses it to relay its
 * source.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector

class RewardsBooleanFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
