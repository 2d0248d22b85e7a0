/*
 * Turns a flow of space search results into a collapsable list section: each emitted list becomes
 * item view models created with the Koin scope, and the section is visible only while the latest
 * list is non-empty.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.space.SpaceDetails
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.items.SpaceViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * A concrete CollapsableListSectionViewModel for spaces
 */
class SearchResultsSectionViewModelImpl(override val scope: Scope,
                                          private val searchResults: Flow<List<SpaceDetails>>)
    : ExploreModuleViewModel.SearchResultsSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<ExploreModuleViewModel.ExploreItemViewModel> {

    override val diffableKey = DiffableKey("searchResults")
    /**
     * Each access returns a new mapped flow, and each emission builds fresh SpaceViewModelImpl
     * instances, always passing false.
     */
    override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>>
        get() = searchResults.map { spaces ->
            spaces.map { space -> SpaceViewModelImpl(scope, space, false) }
        }

    /**
     * An emission with zero spaces yields false, which hides the section.
     */
    override val isVisible: Flow<Boolean>
        get() = searchResults.map { spaces -> spaces.isNotEmpty() }
}
