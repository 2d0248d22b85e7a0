/*
 * Wraps a control-state flow so collecting it relays every source value, unchanged, through a
 * MicrophoneStateCollector to the caller's collector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MicrophoneStateFlow(
    private val source: Flow<PictureInPictureViewModel.ControlState>
) : Flow<PictureInPictureViewModel.ControlState> {
    override suspend fun collect(collector: FlowCollector<PictureInPictureViewModel.ControlState>) {
        source.collect(MicrophoneStateCollector(collector))
    }
}
