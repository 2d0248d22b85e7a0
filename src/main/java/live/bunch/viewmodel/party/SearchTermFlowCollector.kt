/*
 * Forwards each upstream value downstream as a String; a null or non-String value makes the cast
 * throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SearchTermFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(
        value as String
    )
}
