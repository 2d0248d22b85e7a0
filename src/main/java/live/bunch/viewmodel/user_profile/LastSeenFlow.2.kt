package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

/**
 * Timestamp is nullable here, so upstream nulls pass through instead of failing.
 */
class LastSeenFlow(private val upstream: Flow<*>) : Flow<Timestamp?> {
    override suspend fun collect(collector: FlowCollector<Timestamp?>) { upstream.collect(LastSeenCollector(collector)) }
}
