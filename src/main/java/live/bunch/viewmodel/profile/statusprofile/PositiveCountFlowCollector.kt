package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Number?> {
    /**
     * toInt truncates, so 0.9 emits false. A null value throws NullPointerException.
     */
    override suspend fun emit(value: Number?) =
        downstream.emit(value!!.toInt() > 0)
}
