/*
 * Wraps a String flow so that collecting it routes every value through
 * NoResultsSearchTermCollector to the caller.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermFlow(private val upstream: Flow<String>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NoResultsSearchTermCollector(collector))
    }
}
