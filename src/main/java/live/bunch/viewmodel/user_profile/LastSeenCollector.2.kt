package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class LastSeenCollector(private val downstream: FlowCollector<Timestamp?>) : FlowCollector<Any?> {
    /**
     * Null passes through; any non-null value that is not a Timestamp throws ClassCastException.
     */
    override suspend fun emit(value: Any?) { downstream.emit(value as Timestamp?) }
}
