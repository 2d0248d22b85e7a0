/*
 * Wraps a string flow so that every collect call routes values through a new
 * NoResultsItemSearchTermCollector, which forwards each one unchanged to the caller's collector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsItemSearchTermFlow(
    private val flow: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(NoResultsItemSearchTermCollector(collector))
}
