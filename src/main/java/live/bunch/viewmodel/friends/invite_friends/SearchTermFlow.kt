/*
 * Wraps a string flow so that collecting it routes each value through a SearchTermCollector, which
 * passes values on unchanged.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTermFlow(
    val flow: Flow<String>
): Flow<String> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SearchTermCollector(collector))
    }
}
