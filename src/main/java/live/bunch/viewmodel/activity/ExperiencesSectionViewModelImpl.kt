/*
 * Builds the experiences section from joinable spaces. Spaces with experience details become
 * carousel items, wrapped in one carousel row, and the list is shared through an injected
 * coroutine scope. The section shows only when the YouTube activity flag allows it and search is
 * idle.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ExperiencesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>
) : SelectActivityViewModel.ExperiencesSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    private val spaceRepository: SpaceRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val exploreNavigator: ExploreModuleViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val diffableKey: DiffableKey = DiffableKey(ExperiencesSectionViewModelImpl::class.qualifiedName!!)

    /**
     * A getter, so each read builds a new combined flow. It is true only when the flag is on,
     * search is unfocused, the term is blank or whitespace, and items is non-empty.
     */
    override val isVisible: Flow<Boolean> get() = combine(
        isSearchFocused,
        searchTerm,
        items,
        abTestingRepository.isYoutubeActivityEnabled()
    ) { isSearching, term, items, isYoutubeEnabled ->
        isYoutubeEnabled && !isSearching && term.isBlank() && items.isNotEmpty()
    }

    /**
     * Only spaces with non-null experience details become carousel items.
     */
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> = spaceRepository.getJoinableSpaces()
        .map { spaces ->
            val carouselItems = spaces
                .filter { it.experienceDetails != null }
                .map { ExperienceCarouselItemViewModelImpl(scope, it) }

            // With no qualifying spaces the section has no rows, so isVisible becomes false. For
            // example, three spaces without experience details give an empty list.
            if (carouselItems.isEmpty()) {
                emptyList()
            } else {
                listOf(ExperienceCarouselViewModelImpl(flowOf(carouselItems)))
            }
        }
        .shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            1
        )

    /**
     * Opens the explore module instead of producing a selection result.
     */
    override fun onSeeAllTapped() = exploreNavigator.navigateToExploreModule()
}
