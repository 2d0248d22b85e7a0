/*
 * Builds the recent-spaces section of an explore list from at most five recently joined spaces,
 * each wrapped as a space item view model sharing this Koin scope. Visibility combines the search
 * focus and term flows with the same repository stream.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.RecentSpacesSectionViewModel
import live.bunch.viewmodel.space.items.SpaceViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Caps the listed items: a list of three yields three, and a list of eight yields its first five.
 */
private const val RecentSpacesSize = 5

internal class RecentSpacesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
) : RecentSpacesSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<ExploreItemViewModel> {

    private val spaceRepository: SpaceRepository by inject()

    override val diffableKey: DiffableKey = DiffableKey("recentSpaces")

    override val items: Flow<List<ExploreItemViewModel>>
        get() = spaceRepository
            .getRecentlyJoinedSpaces()
            .map { spaces ->
                spaces
                    .take(RecentSpacesSize)
                    .map { space -> SpaceViewModelImpl(scope, space, false) }
            }

    override val isVisible: Flow<Boolean> get() =
        combine(isSearchFocused, searchTerm, spaceRepository.getRecentlyJoinedSpaces()) { isFocused, term, spaces ->
            isFocused && term.isBlank() && spaces.isNotEmpty()
        }

}
