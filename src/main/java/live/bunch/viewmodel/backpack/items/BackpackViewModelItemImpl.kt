/*
 * Wraps one EquipmentItem as a backpack list entry. Its name and type are exposed as single-value
 * flows. A tap launches a coroutine that stores the item through the equipment repository and then
 * notifies the tracker. Dependencies are resolved lazily from the Koin scope passed in.
 */
package live.bunch.viewmodel.backpack.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import live.bunch.model.equipment.EquipmentItem
import live.bunch.model.equipment.EquipmentType
import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.repository.metrics.BackpackItemTracker
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class BackpackViewModelItemImpl(
    private val equipmentItem: EquipmentItem,
    override val scope: Scope
) : BackpackBottomCardViewModel.BackpackItemViewModel, KoinScopeComponent {

    private val equipmentRepository: EquipmentRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val backpackItemTracker: BackpackItemTracker by inject()

    /**
     * The key comes from the item type alone, so two items of the same type get equal keys.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey("${equipmentItem.type}")

    override val equipmentType: Flow<EquipmentType>
        get() = flowOf(equipmentItem.type)

    override val itemName: Flow<String>
        get() = flowOf(equipmentItem.name)

    override fun onItemTapped() {
        // Runs on the injected scope, so this returns before saving finishes. The tracker is
        // reached only if setEquipment returns without throwing.
        coroutineScope.launch {
            equipmentRepository.setEquipment(equipmentItem)
            backpackItemTracker.onItemEquipped()
        }
    }
}
