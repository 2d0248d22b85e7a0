/*
 * Builds a cold String flow: each collect call collects the upstream flow through a new
 * NoResultsSearchTermCollector around the caller's collector, so nothing runs until collection.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermFlow(
    private val upstream: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            NoResultsSearchTermCollector(
                collector
            )
        )
    }
}
