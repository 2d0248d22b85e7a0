/*
 * Presents an untyped flow as a Boolean flow, casting each item during collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsRoomLockedFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call runs its own upstream collection through a new collector.
        flow.collect(IsRoomLockedCollector(collector))
    }
}
