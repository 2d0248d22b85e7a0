/*
 * Supplies a collapsible explore section listing joinable spaces that have experience details. It
 * combines the repository's joinable spaces with an A/B-test variant whose payload may name one
 * space to show first. Each space is wrapped in a SpaceViewModelImpl that shares this section's
 * Koin scope. The section is shown only when search is unfocused, the search term is blank and at
 * least one joinable space exists.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.model.space.SpaceId
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.items.SpaceViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PublicExperienceSpacesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
) : ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<ExploreItemViewModel> {
    /**
     * Resolved lazily from the injected scope on first access.
     */
    private val spaceRepository by inject<SpaceRepository>()
    private val abTestingRepository by inject<AbTestingRepository>()

    override val diffableKey = DiffableKey("experienceSpaces")

    /**
     * A space is highlighted only if the variant payload is a Map whose "exploreModalSpaceId"
     * entry is a String. A missing variant, any other payload shape or a thrown exception yields
     * null.
     */
    private val highlightedSpaceId: Flow<SpaceId?>
        get() = abTestingRepository.variant(ActiveExperiments.ONBOARDING_TOOLTIPS.id)
            .map { variant ->
                try {
                    (variant?.payload as? Map<*, *>)?.get("exploreModalSpaceId")
                        ?.let { it as? String }
                        ?.let { SpaceId(it) }
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * Each access builds a new combined flow. The list is re-emitted whenever either source emits.
     */
    override val items: Flow<List<ExploreItemViewModel>>
        get() = combine(
            highlightedSpaceId,
            spaceRepository.getJoinableSpaces(),
        ) { highlightId, spaces ->
            val filtered = spaces.filter { it.experienceDetails != null }
            // The highlighted space, if any, is listed first
            val highlighted = filtered.filter { it.id == highlightId }
            // For example, with spaces [A, B, C] and highlight B, the list becomes [B, A, C]. With
            // a null highlight, the order is unchanged.
            val rest = filtered.filter { it.id != highlightId }
            (highlighted + rest).map { SpaceViewModelImpl(scope, it, false) }
        }

    override val isVisible: Flow<Boolean>
        get() = combine(
            isSearchFocused,
            searchTerm,
            spaceRepository.getJoinableSpaces(),
        ) { isFocused, term, spaces -> !isFocused && term.isBlank() && spaces.isNotEmpty() }
}
