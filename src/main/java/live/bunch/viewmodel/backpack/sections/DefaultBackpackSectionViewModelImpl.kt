/*
 * Exposes the equipment inventory as one backpack section, wrapping each inventory entry in a
 * backpack item that shares this section's Koin scope.
 */
package live.bunch.viewmodel.backpack.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.backpack.items.BackpackViewModelItemImpl
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class DefaultBackpackSectionViewModelImpl(override val scope: Scope):
    BackpackBottomCardViewModel.SectionViewModel, KoinScopeComponent{

    /**
     * Resolved lazily from the given scope on first use, so the scope must provide an
     * EquipmentRepository before items is read.
     */
    private val equipmentRepository: EquipmentRepository by inject()

    override val diffableKey: DiffableKey = DiffableKey("DefaultBackpackSectionViewModelImpl")

    override val items: Flow<List<BackpackBottomCardViewModel.BackpackItemViewModel>>
        get() = equipmentRepository.getInventory().map {
            it.map { BackpackViewModelItemImpl(it, scope) }
        }
}
