package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Presence

class PresenceCollector(private val downstream: FlowCollector<Presence?>) : FlowCollector<Any?> {
    /**
     * Null passes through; any non-null value that is not a Presence throws ClassCastException.
     */
    override suspend fun emit(value: Any?) { downstream.emit(value as Presence?) }
}
