/*
 * Closes the backpack bottom card when an equipment item arrives, by emitting null into the view
 * model's bottomCard flow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.equipment.EquipmentItem
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel

internal class EquipmentItemCollector(private val viewModel: PartyRoomViewModelImpl): FlowCollector<EquipmentItem?> {

    override suspend fun emit(value: EquipmentItem?) {
        // A null item, or any other open card, leaves bottomCard unchanged.
        if (value != null && viewModel.bottomCard.value is BackpackBottomCardViewModel) {
            viewModel.bottomCard.tryEmit(null)
        }
    }

}
