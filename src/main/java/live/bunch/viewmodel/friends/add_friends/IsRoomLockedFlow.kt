/*
 * Wraps a Boolean flow so collection runs through IsRoomLockedFlowCollector, which forwards each
 * value to the caller.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsRoomLockedFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(IsRoomLockedFlowCollector(collector))
}
