/*
 * Adapts a flow of any Number subtype into a flow of Double by collecting through
 * SliderValueCollector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SliderValueFlow(private val flow: Flow<Number>) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(SliderValueCollector(collector))
    }
}
