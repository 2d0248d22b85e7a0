/*
 * Builds a stateless list item whose tap runs the callback it was created with, so the owning
 * screen decides what adding members does.
 */
package live.bunch.viewmodel.chat.management.items

import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.AddMembersSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class AddMembersItemViewModelImpl(
    private val addMembersCallback: () -> Unit,
    override val scope: Scope
) : AddMembersSectionViewModel.AddMembersItemViewModel, KoinScopeComponent {

    /**
     * Constant key, so every instance diffs as the same item.
     */
    override val diffableKey: DiffableKey = DiffableKey("addMembersItem")

    override fun onItemTapped() {
        addMembersCallback()
    }

}
