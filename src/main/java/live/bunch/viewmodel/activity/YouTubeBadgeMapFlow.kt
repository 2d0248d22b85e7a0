/*
 * Exposes an untyped flow as Flow<Boolean> by collecting it through YouTubeBadgeMapCollector on
 * each collect call.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YouTubeBadgeMapFlow(private val flow: Flow<*>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(YouTubeBadgeMapCollector(collector))
    }
}
