/*
 * Passes each search-term string unchanged to the wrapped collector, without any filtering or
 * transformation.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class NoResultsItemSearchTermCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
