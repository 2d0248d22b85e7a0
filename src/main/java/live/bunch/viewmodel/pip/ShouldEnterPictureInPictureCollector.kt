/*
 * Passes each value on to a Boolean collector, casting it to Boolean first.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

internal class ShouldEnterPictureInPictureCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) { collector.emit(value as Boolean) }
}
