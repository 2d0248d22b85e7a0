package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubId
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubChatSectionViewModelImpl(
    scope: Scope,
    private val clubId: ClubId
) : ClubDetailsViewModel.ClubChatSectionViewModel, KoinScopeComponent, CollapsableListSectionViewModel<ClubDetailsViewModel.ItemViewModel>
{
    override val scope: Scope = scope
    private val chatRepository: ChatRepository by inject()

    /**
     * The key is constant, so every instance diffs as the same section.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey("clubChatSection")

    // Only the first group of the club is shown as its chat
    override val items: Flow<List<ClubDetailsViewModel.ItemViewModel>>
        get()
        = chatRepository.group(clubId).map {
            // A null group list or an empty one yields no items, so the section then holds nothing
            // and is reported hidden.
            val id = it?.firstOrNull()?.id ?: return@map emptyList()
            listOf(ClubChatItemViewModelImpl(ChatId.Club(id, clubId), scope))
        }

    /**
     * Visibility is derived from a second collection of items, so it follows the same
     * repository flow and stays hidden while the club has no group.
     */
    override val isVisible: Flow<Boolean>
        get()
        = items.map { it.isNotEmpty() }
}
