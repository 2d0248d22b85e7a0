/*
 * Declares what the UI reads from the backpack bottom card: a flow of sections, each holding
 * backpack item view models, and a span count flow. Items expose name and equipment type as flows
 * and take taps.
 */
package live.bunch.viewmodel.backpack

import kotlinx.coroutines.flow.Flow

import live.bunch.model.equipment.EquipmentType
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel

interface BackpackBottomCardViewModel : PartyRoomViewModel.BottomCardViewModel {
    val sections: Flow<List<SectionViewModel>>
    val spanCount: Flow<Int>

    /**
     * Narrows the inherited items flow to backpack item view models.
     */
    interface SectionViewModel : Diffable, ListSectionViewModel<BackpackItemViewModel> {
        override val items: Flow<List<BackpackItemViewModel>>
    }

    interface BackpackItemViewModel : Diffable {
        val itemName: Flow<String>
        val equipmentType: Flow<EquipmentType>

        fun onItemTapped()
    }
}
