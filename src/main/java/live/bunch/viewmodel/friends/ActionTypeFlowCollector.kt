/*
 * Casts each emitted value to ActionType before handing it to the wrapped collector. A value of
 * any other type makes the cast throw.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.ActionType

public class ActionTypeFlowCollector<T>(
    private val collector: FlowCollector<ActionType>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T): Unit = collector.emit(value = `value` as
            ActionType)

}
