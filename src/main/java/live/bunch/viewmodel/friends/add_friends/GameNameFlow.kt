package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Per-collection wrapper: every upstream game name reaches the collector in order, one for one.
 */
class GameNameFlow(private val `$this_unsafeTransform`: Flow<String?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        `$this_unsafeTransform`.collect(GameNameFlowCollector(collector))
    }
}
