/*
 * Converts each Boolean into a progress fraction, true giving 0.25 and false giving 1.0, and
 * forwards it.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.FlowCollector

class RewardsProgressFractionFlowCollector(
    private val collector: FlowCollector<Float>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val callback = if (value) 0.25f else 1.00f
        collector.emit(callback)
    }
}
