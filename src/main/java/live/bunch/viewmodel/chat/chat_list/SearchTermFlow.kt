/*
 * Gives a String-typed view of an untyped flow, and each collect wraps the downstream collector in
 * a SearchTermCollector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermFlow(
    private val flow: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(SearchTermCollector(collector))
    }
}
