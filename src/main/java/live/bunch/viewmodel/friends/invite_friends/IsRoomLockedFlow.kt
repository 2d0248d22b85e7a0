/*
 * Exposes an untyped Flow<Any?> as Flow<Boolean>; each collect wraps the downstream collector in
 * IsRoomLockedFlowCollector, which casts every element.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsRoomLockedFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>){
        flow.collect(IsRoomLockedFlowCollector<Any?>(collector))
    }
}
