package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the downstream collector unchanged.
class VideoRenderVisibleCollector( private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    /**
     * Values arrive in upstream order; suspending here holds upstream until downstream returns.
     */
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
