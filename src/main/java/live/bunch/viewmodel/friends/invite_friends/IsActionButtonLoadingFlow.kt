/*
 * Wraps a Boolean flow: each collect collects the upstream again and passes every value through
 * IsActionButtonLoadingCollector to the caller's collector.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsActionButtonLoadingFlow(
    internal val upstream: Flow<Boolean>
) : Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsActionButtonLoadingCollector(collector))
    }
}
