/*
 * Forwards each EquipmentItem to the wrapped collector as received, without filtering or
 * reordering, suspending until the downstream emit returns.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.equipment.EquipmentItem

class SelectedEquipmentFlowCollector(
    private val collector: FlowCollector<EquipmentItem>
) : FlowCollector<EquipmentItem> {
    override suspend fun emit(value: EquipmentItem) {
        collector.emit(value)
    }
}
