/*
 * Turns the repository's member stream for one group into item view models, re-emitting whenever
 * that stream emits. On each emission it reads the current account identity once and gives every
 * item the current account's own member record, or null if that account is not in the list.
 */
package live.bunch.viewmodel.chat.management.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.model.chat.GroupId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.MembersSectionViewModel
import live.bunch.viewmodel.chat.management.items.GroupMemberItemViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class MembersSectionViewModelImpl(
    private val groupId: GroupId,
    override val scope: Scope
) : MembersSectionViewModel, KoinScopeComponent {

    private val chatRepository: ChatRepository by inject()
    private val accountRepository: AccountRepository by inject()

    override val diffableKey: DiffableKey = DiffableKey("GroupMemberSection")

    /**
     * A null member list maps to an empty list, so the section still emits rather than skipping.
     */
    override val items: Flow<List<MembersSectionViewModel.GroupMemberItemViewModel>>
        get() = chatRepository.groupMembers(groupId).map { groupMembers ->
            groupMembers?.let {
                // Only the first identity value is taken, so identity changes show up only with
                // the next member emission.
                val myId = accountRepository.identity.first()

                // My own member is looked up first, as every item viewmodel needs it
                val myMember = groupMembers.firstOrNull { it.accountId == myId }
                groupMembers
                    .map { GroupMemberItemViewModelImpl(it, groupId, myMember, scope) }
            } ?: emptyList()
        }

}
