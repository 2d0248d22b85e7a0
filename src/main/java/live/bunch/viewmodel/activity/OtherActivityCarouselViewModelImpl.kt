/*
 * Builds the list of extra activity items shown in a carousel and narrows it by a search term. The
 * base list is derived from the current space through the injected repository. Each version of
 * that list is then paired with the search-term flow, so every new term refilters the newest list.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.space.SpaceType
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OtherActivityCarouselViewModelImpl(
    override val scope: Scope,
    private val searchTerm : Flow<String>
) : SelectActivityViewModel.OtherActivityCarouselViewModel, KoinScopeComponent {

    override val diffableKey : DiffableKey = DiffableKey("other_activities")

    private val spaceRepository : SpaceRepository by inject()

    /**
     * Built once on first use and shared by every read of carouselItems. Each space emission
     * creates new item instances, and YouTube and karaoke are included every time.
     */
    private val allItems : Flow<List<SelectActivityViewModel.OtherActivityCarouselItemViewModel>> by lazy {
        spaceRepository.currentSpace.map { space ->
            val none = space?.spaceDetails?.spaceType == SpaceType.HOME

            // Photobooth is only offered outside home spaces that have no experience attached
            listOfNotNull(
                YouTubeActivityItemViewModelImpl(scope),
                if(!none && space?.spaceDetails?.experienceDetails == null)
                    PhotoboothActivityItemViewModelImpl(scope)
                else null,
                KaraokeActivityItemViewModelImpl(scope)
            )
        }
    }

    /**
     * transformLatest drops the search collection for an older list when the space changes. A
     * blank term such as "  " keeps every item. Otherwise an item is kept when its searchKey
     * contains the term, ignoring case.
     */
    override val carouselItems: Flow<List<SelectActivityViewModel.OtherActivityCarouselItemViewModel>> get() =
        allItems.transformLatest { all -> emitAll(searchTerm.map { term ->
            if(term.isBlank()) all
            else all.filter { it.searchKey.contains(term, true) }
        })}
}
