/*
 * Converts each incoming Number to Double before forwarding it, so an Int 3 becomes 3.0.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class SliderValueCollector(private val collector: FlowCollector<Double>) : FlowCollector<Number> {
    override suspend fun emit(value: Number) = collector.emit(value.toDouble())
}
