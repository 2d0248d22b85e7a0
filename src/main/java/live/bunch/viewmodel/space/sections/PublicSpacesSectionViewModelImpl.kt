/*
 * Builds the public-spaces section of an explore list from the repository's joinable spaces,
 * wrapping each one as a space item view model that shares this Koin scope. Visibility combines
 * the search focus and term flows passed in with the same repository stream, so the section hides
 * during a search.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.PublicSpacesSectionViewModel
import live.bunch.viewmodel.space.items.SpaceViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class PublicSpacesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
) : PublicSpacesSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<ExploreItemViewModel> {

    private val spaceRepository: SpaceRepository by inject()

    override val diffableKey: DiffableKey = DiffableKey("publicSpaces")

    override val items: Flow<List<ExploreItemViewModel>>
        get() = spaceRepository
            .getJoinableSpaces()
            .map { spaces ->
                spaces
                    .filterNot { it.experienceDetails != null }
                    .map { space -> SpaceViewModelImpl(scope, space, false) }
            }

    override val isVisible: Flow<Boolean> get() =
        combine(isSearchFocused, searchTerm, spaceRepository.getJoinableSpaces()) { isFocused, term, spaces ->
            !isFocused && term.isBlank() && spaces.isNotEmpty()
        }

}
