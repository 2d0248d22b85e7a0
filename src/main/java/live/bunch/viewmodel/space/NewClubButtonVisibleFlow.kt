package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of [flow] unchanged as a [Boolean].
 */
class `ExploreModuleViewModelWithMetrics$YourClubsSectionViewModelWithMetrics$isNewClubButtonVisible$2$invoke$$inlined$map$1`(
    private val flow: Flow<*>
) : Flow<Boolean> {
    /**
     * Emissions pass through one for one, so visibility follows the source exactly.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            `ExploreModuleViewModelWithMetrics$YourClubsSectionViewModelWithMetrics$isNewClubButtonVisible$2$invoke$$inlined$map$1$2`<Any?>(collector)
        )
    }
}
