/*
 * Lets a control-state collector accept values of any type by casting each value before forwarding
 * it.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

class MicrophoneStateCollector<T>(
    private val collector: FlowCollector<PictureInPictureViewModel.ControlState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as PictureInPictureViewModel.ControlState)
}
