/*
 * Turns a flow of nullable equipment items into a presence flow; each collection wraps the
 * downstream collector and subscribes to the source again.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.equipment.EquipmentItem

class EquipmentPresenceFlow(
    private val flow: Flow<EquipmentItem?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(EquipmentPresenceCollector(collector))
    }
}
