package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream flow so each collection starts a fresh upstream collection, with values
 * passed through unchanged.
 */
class DisplayNameFlow(private val `$this_unsafeTransform`: Flow<String?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        `$this_unsafeTransform`.collect(DisplayNameFlowCollector(collector))
    }
}
