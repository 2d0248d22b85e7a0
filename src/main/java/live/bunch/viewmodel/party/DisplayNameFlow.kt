/*
 * Re-exposes a flow of nullable profiles as Flow<String?> by collecting it through a
 * DisplayNameCollector built around each downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

internal class DisplayNameFlow(private val source: Flow<UserProfile?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(DisplayNameCollector(collector))
    }
}
