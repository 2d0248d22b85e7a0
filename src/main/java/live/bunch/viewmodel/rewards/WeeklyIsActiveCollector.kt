/*
 * Forwards each active flag to the wrapped collector as is, repeated values included.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class WeeklyIsActiveCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
