/*
 * Passes each member count through unchanged to the wrapped collector, suspending until it
 * accepts.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultClubMembersCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value)
    }
}
