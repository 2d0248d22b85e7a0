/*
 * Forwards each value to the wrapped Destination collector after a cast. The cast throws if the
 * value is not a Destination.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.Destination

public class DestinationFlowCollector<T>(
    private val collector: FlowCollector<Destination>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T): Unit = collector.emit(value = `value` as Destination)

}
