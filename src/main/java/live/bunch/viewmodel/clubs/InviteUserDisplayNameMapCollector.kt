package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class InviteUserDisplayNameMapCollector(
    private val unsafeFlow: FlowCollector<String>,
) : FlowCollector<String> {
    /**
     * Forwards each name as is, in order, with no filtering.
     */
    override suspend fun emit(value: String) {
        unsafeFlow.emit(value)
    }
}
