/*
 * Passes each value on to a ControlState collector after casting it; a value of any other type
 * throws a ClassCastException.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchCameraStateCollector<T>(
    private val collector: FlowCollector<PictureInPictureViewModel.ControlState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) { collector.emit(value as PictureInPictureViewModel.ControlState) }
}
