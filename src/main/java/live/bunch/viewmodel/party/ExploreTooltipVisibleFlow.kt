/*
 * Wraps a Boolean flow. Collection runs the upstream through ExploreTooltipVisibleCollector, which
 * hands every value on to the caller's collector unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExploreTooltipVisibleFlow(
        private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExploreTooltipVisibleCollector(collector))
    }
}
