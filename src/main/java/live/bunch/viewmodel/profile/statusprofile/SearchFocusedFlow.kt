/*
 * Presents an untyped flow as a Boolean flow by collecting upstream through a new
 * SearchFocusedCollector on every collect call.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFocusedFlow(
    private val upstream: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SearchFocusedCollector(
                collector
            )
        )
    }
}
