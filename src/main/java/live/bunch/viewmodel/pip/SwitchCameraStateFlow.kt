/*
 * Re-exposes an upstream ControlState flow through SwitchCameraStateCollector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwitchCameraStateFlow(
    private val upstream: Flow<PictureInPictureViewModel.ControlState>
) : Flow<PictureInPictureViewModel.ControlState> {
    /**
     * Each collect call starts its own upstream collection with a new adapter wrapped around that
     * caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<PictureInPictureViewModel.ControlState>) = upstream.collect(
        SwitchCameraStateCollector(collector)
    )
}
