package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.PartyRoomViewModel.TabBarItemViewModel

/**
 * Maps each badge to the text shown on it, emitting once per upstream value, including repeats,
 * since nothing here filters duplicates.
 */
internal class BadgeCountCollector(private val downstream: FlowCollector<String?>) : FlowCollector<TabBarItemViewModel.Badge?> {
    override suspend fun emit(value: TabBarItemViewModel.Badge?) {
        // No badge maps to null, a badge without a count to an empty string.
        downstream.emit(value?.let { it.count?.toString() ?: "" })
    }
}
