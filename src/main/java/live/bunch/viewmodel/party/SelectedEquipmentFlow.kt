/*
 * Wraps an EquipmentItem flow; each collect call builds a fresh SelectedEquipmentFlowCollector, so
 * values reach the downstream collector unchanged and in order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.equipment.EquipmentItem

class SelectedEquipmentFlow(
    private val flow: Flow<EquipmentItem>
) : Flow<EquipmentItem> {
    override suspend fun collect(collector: FlowCollector<EquipmentItem>) {
        flow.collect(SelectedEquipmentFlowCollector(collector))
    }
}
