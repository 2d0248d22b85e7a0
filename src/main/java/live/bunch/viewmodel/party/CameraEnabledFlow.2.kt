package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraEnabledFlow (
    val source: Flow<*>
) : Flow<Boolean> {

    /**
     * Each collect call collects the source again, so a cold source restarts.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect (
            CameraEnabledFlowCollector ( collector )
        )
    }

}
