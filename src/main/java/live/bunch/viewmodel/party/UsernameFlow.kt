package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameFlow(
    private val upstream: Flow<Any?>
) : Flow<String?> {
    /**
     * Collection runs upstream in the caller's coroutine and suspends until it completes.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UsernameMapCollector<Any?>(collector))
    }
}
