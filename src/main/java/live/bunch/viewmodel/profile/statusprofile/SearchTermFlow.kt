/*
 * Presents an untyped flow as a String flow by collecting upstream through a new
 * SearchTermCollector on every collect call.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTermFlow(
    private val upstream: Flow<*>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            SearchTermCollector(
                collector
            )
        )
    }
}
