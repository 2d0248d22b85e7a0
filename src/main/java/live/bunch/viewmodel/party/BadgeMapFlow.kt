/*
 * Exposes an untyped flow as a Flow of Badge: collecting it collects the source through
 * BadgeMapCollector, which casts each value.
 */
package live.bunch.viewmodel.party

class BadgeMapFlow(private val flow: kotlinx.coroutines.flow.Flow<*>) :
    kotlinx.coroutines.flow.Flow<PartyRoomViewModel.TabBarItemViewModel.Badge> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<PartyRoomViewModel.TabBarItemViewModel.Badge>) {
        flow.collect(
            BadgeMapCollector(
                collector
            )
        )
    }
}
