/*
 * Builds the explore-list section that shows the user's home space as one item, driven by the
 * repository's userHomeSpace flow. items maps each emission to an empty or one-element list, and
 * isVisible combines that same flow with the search-focus and search-term flows passed in. Each
 * getter returns a new flow on every read.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.items.SpaceViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class HomeSpaceSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>
): ExploreModuleViewModel.HomeSpaceSectionViewModel, CollapsableListSectionViewModel<ExploreModuleViewModel.ExploreItemViewModel>, KoinScopeComponent {
    /**
     * Resolved lazily from the Koin scope on first access, so the scope must provide a
     * SpaceRepository by then.
     */
    private val spaceRepository: SpaceRepository by inject()

    override val diffableKey: DiffableKey = DiffableKey("homeSpace")

    override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> get() {
        return spaceRepository.userHomeSpace.map { spaceDetails ->
            if (spaceDetails == null) {
                emptyList()
            } else {
                // A new item view model is built for every emission, even if the home space did
                // not change.
                listOf(SpaceViewModelImpl(scope, spaceDetails, true))
            }
        }
    }

    // Shown only while not searching and the user has a home space
    override val isVisible: Flow<Boolean> get() {
        // combine emits only after all three flows have emitted once; e.g. unfocused, term "  "
        // and a non-null home space gives true, since blank terms count as empty.
        return combine(
            isSearchFocused,
            searchTerm,
            spaceRepository.userHomeSpace
        ) { isFocused, term, homeSpace ->
            !isFocused && term.isBlank() && homeSpace != null
        }
    }
}
