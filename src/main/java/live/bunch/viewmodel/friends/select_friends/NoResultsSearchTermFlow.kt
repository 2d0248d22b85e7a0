/*
 * Exposes a String flow whose collection goes through NoResultsSearchTermCollector, passing each
 * term on unchanged.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermFlow(
    private val flow: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(NoResultsSearchTermCollector(collector))
}
