package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

// Passes each upstream value on to the downstream collector unchanged.
class VideoBlurStatusCollector( private val downstream: FlowCollector<BlurStatus>) : FlowCollector<BlurStatus> {

    /**
     * Values arrive in upstream order; suspending here holds upstream until downstream finishes,
     * and its exceptions propagate upstream.
     */
    override suspend fun emit(value: BlurStatus) {
        downstream.emit(value)
    }
}
