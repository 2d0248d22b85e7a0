/*
 * Presents an untyped upstream flow as nullable URLs; each collect call wraps the caller's
 * collector and collects upstream directly, with no buffering.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class ExpressionGroupingItemIconUrlFlow(
        private val upstream: Flow<Any?>,
) : Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(ExpressionGroupingItemIconUrlFlowCollector(collector))
    }

}
