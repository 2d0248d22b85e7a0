/*
 * Presents an untyped flow as Flow<String>; each collect runs the upstream flow again through
 * SearchTermCollector, which casts every value.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTermFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SearchTermCollector<Any?>(collector))
    }
}
