package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of [flow] unchanged as a [Boolean].
 */
class NewClubButtonVisibleFlow(
    private val flow: Flow<*>
) : Flow<Boolean> {
    /**
     * Emissions pass through one for one, so visibility follows the source exactly.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            NewClubButtonVisibleFlowCollector<Any?>(collector)
        )
    }
}
