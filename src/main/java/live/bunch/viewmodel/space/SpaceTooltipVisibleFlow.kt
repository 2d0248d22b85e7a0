/*
 * Presents an untyped source flow as Booleans. Each collect wraps the caller in a casting
 * collector, so any value that is not a Boolean ends collection with an exception.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceTooltipVisibleFlow(
    private val source: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SpaceTooltipVisibleCollector(collector))
    }
}
