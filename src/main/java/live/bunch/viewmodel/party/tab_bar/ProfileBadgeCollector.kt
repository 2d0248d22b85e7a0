/*
 * Casts each value to a nullable Badge and forwards it; null passes through unchanged, while any
 * other type throws.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileBadgeCollector(
    private val collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val badge = value as TabBarViewModel.ItemViewModel.Badge?
        collector.emit(badge)
    }
}
