/*
 * Forwards each title string unchanged to the wrapped collector as it arrives.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class TitleCollector(val collector: FlowCollector<String>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
