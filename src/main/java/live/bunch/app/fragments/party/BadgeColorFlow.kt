/*
 * Wraps a badge flow so collectors receive color resource ids, with a new BadgeColorCollector
 * converting values for each collection.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.PartyRoomViewModel.TabBarItemViewModel

internal class BadgeColorFlow(private val source: Flow<TabBarItemViewModel.Badge?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BadgeColorCollector(collector))
    }
}
