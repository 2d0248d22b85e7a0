package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.PartyRoomViewModel.TabBarItemViewModel.Badge

/**
 * Narrows an untyped flow to Badge values; each upstream element must be a Badge or null, or
 * collection fails.
 */
class BadgeFlow(private val source: Flow<Any?>): Flow<Badge?> {
    override suspend fun collect(collector: FlowCollector<Badge?>) {
        source.collect(object: FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A non-Badge value throws ClassCastException here, ending collection with that
                // error.
                val badge: Badge? = value as Badge?
                collector.emit(badge)
            }
        })
    }
}
