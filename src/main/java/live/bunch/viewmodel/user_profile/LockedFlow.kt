/*
 * Exposes a PartyDetails flow as a locked flag: each collect wraps the caller's collector in
 * LockedCollector and then collects the source.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

internal class LockedFlow(
    private val flow: Flow<PartyDetails?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LockedCollector(collector))
    }
}
