/*
 * Forwards each value as a nullable Int; null passes through, but a Long or other non-Int number
 * throws.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

class SwatchSetSelectedItemIndexCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Int?)
    }
}
