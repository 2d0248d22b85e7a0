/*
 * Wraps a Boolean flow: each collect collects the upstream again and forwards its values through
 * IsNewFriendCollector to the caller.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsNewFriendFlow(
    internal val upstream: Flow<Boolean>
) : Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsNewFriendCollector(collector))
    }
}
