/*
 * Exposes an upstream Number flow as a Flow of Int by collecting it through a new
 * ClubDetailsTotalMemberCountMapCollector on each collect.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubDetailsTotalMemberCountMapFlow(private val flow: Flow<Number>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            ClubDetailsTotalMemberCountMapCollector(
                collector
            )
        )
    }
}
