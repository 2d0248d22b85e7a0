/*
 * Presents a list section holding one invite carousel item, visible only while the search term is
 * blank and the carousel has items to show.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class InviteFromOtherAppsSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
) : FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel,
    CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>,
    KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("invite_carousel")

    /**
     * Lazy, so one carousel instance is shared by items and isVisible and visibility follows the
     * carousel that is actually displayed.
     */
    private val carouselViewModel: InviteFromOtherAppsCarouselItemViewModelImpl by lazy {
        InviteFromOtherAppsCarouselItemViewModelImpl(scope)
    }

    override val items: Flow<List<FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel>>
        get() = flowOf(listOf(carouselViewModel))

    /**
     * Each new carousel item list restarts collecting searchTerm. With no items this is always
     * false; with items and the term "  ", isBlank gives true.
     */
    override val isVisible: Flow<Boolean>
        get() = carouselViewModel.items.flatMapLatest {
            items -> searchTerm.map { term -> term.isBlank() && items.isNotEmpty() }
        }
}
