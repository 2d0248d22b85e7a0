/*
 * Casts each untyped emitted value to Badge and forwards it downstream; a null or non-Badge value
 * throws.
 */
package live.bunch.viewmodel.party

class BadgeMapCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<PartyRoomViewModel.TabBarItemViewModel.Badge>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as PartyRoomViewModel.TabBarItemViewModel.Badge)
    }
}
