/*
 * Forwards each Boolean to the wrapped collector inverted, so true arrives as false.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class BadgeCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(value.not())
    }

}
