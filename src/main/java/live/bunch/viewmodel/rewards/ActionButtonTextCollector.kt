/*
 * Forwards each button text string unchanged to the wrapped collector, suspending while it emits.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class ActionButtonTextCollector(val collector: FlowCollector<String>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
