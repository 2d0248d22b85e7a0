/*
 * Builds a section that holds exactly one add-members item and passes its own callback and scope
 * down to it; the flow emits that single list once and then completes.
 */
package live.bunch.viewmodel.chat.management.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.AddMembersSectionViewModel
import live.bunch.viewmodel.chat.management.items.AddMembersItemViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class AddMembersSectionViewModelImpl(
    private val addMembersCallback: () -> Unit,
    override val scope: Scope
) : AddMembersSectionViewModel, KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("addMembersSection")

    /**
     * Each read of this getter creates a new flow and a new item instance; list diffing still
     * matches them through the item's constant key.
     */
    override val items: Flow<List<GroupChatDetailsViewModel.GroupChatDetailsItemViewModel>>
        get() = flowOf(listOf(AddMembersItemViewModelImpl(addMembersCallback, scope)))

}
