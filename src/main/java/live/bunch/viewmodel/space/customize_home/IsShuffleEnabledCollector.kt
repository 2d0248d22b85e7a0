/*
 * Forwards each value as a Boolean; null or any non-Boolean value makes the cast throw.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

class IsShuffleEnabledCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
