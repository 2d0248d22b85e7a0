/*
 * Forwards each online member count unchanged to the wrapped collector, with no filtering or
 * deduplication here.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultClubOnlineMembersCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value)
    }
}
