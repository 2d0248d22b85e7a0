/*
 * Maps each tab-bar badge to a color resource and forwards it downstream, emitting exactly one
 * color per badge received.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.PartyRoomViewModel.TabBarItemViewModel

internal class BadgeColorCollector(private val downstream: FlowCollector<Int>) : FlowCollector<TabBarItemViewModel.Badge?> {
    override suspend fun emit(value: TabBarItemViewModel.Badge?) {
        val colorRes = when (value?.style) {
            // No badge shares the NORMAL color, so null still yields a color.
            null,
            TabBarItemViewModel.BadgeStyle.NORMAL -> R.color.rose_red
            TabBarItemViewModel.BadgeStyle.EMPHASIZED -> R.color.parakeet_green
        }
        downstream.emit(colorRes)
    }
}
