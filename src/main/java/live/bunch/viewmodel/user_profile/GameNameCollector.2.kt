package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every name to downstream as is, in order, without filtering.
 */
class GameNameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
