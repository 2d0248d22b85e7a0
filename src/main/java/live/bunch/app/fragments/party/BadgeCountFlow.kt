/*
 * Wraps a badge flow so collectors receive each badge's count text, with BadgeCountCollector
 * converting values as they arrive.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.PartyRoomViewModel.TabBarItemViewModel

internal class BadgeCountFlow(private val source: Flow<TabBarItemViewModel.Badge?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(BadgeCountCollector(collector))
    }
}
