/*
 * Wraps a String flow: each collect collects the upstream again and forwards its values through
 * GameNameCollector to the caller.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GameNameFlow(
    internal val upstream: Flow<String>
) : Flow<String> {
    public override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GameNameCollector(collector))
    }
}
