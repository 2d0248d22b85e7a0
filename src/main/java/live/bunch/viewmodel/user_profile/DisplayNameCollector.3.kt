package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value to downstream as is, in order, without filtering.
 */
class DisplayNameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
