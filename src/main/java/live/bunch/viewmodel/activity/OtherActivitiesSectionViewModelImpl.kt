/*
 * Supplies the select-activity list section that holds one YouTube activity entry and decides when
 * that section shows. Its item and the A/B repository are both resolved from the Koin scope passed
 * in. Visibility is recomputed from search state and a feature flag.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel.OtherActivitiesSectionViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OtherActivitiesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
) : OtherActivitiesSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<ItemViewModel> {
    /**
     * The key comes from the class's qualified name, so every instance shares one key;
     * checkNotNull throws only if that name is null.
     */
    override val diffableKey: DiffableKey = DiffableKey(checkNotNull(OtherActivitiesSectionViewModelImpl::class.qualifiedName))
    private val abTestingRepository: AbTestingRepository by inject()

    private val youTubeActivityItem by lazy { YouTubeActivityItemViewModelImpl(scope) }

    override val items: Flow<List<ItemViewModel>> by lazy { flowOf(listOf(youTubeActivityItem)) }

    /**
     * Each read builds a new combined flow, which emits nothing until all three sources have
     * emitted. For example, flag on, search unfocused and term "  " give true, while term "yo"
     * gives false.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(
            isSearchFocused,
            searchTerm,
            abTestingRepository.isYoutubeActivityEnabled(),
        ) { isSearchFocused, searchTerm, isYoutubeEnabled ->
            isYoutubeEnabled && !isSearchFocused && searchTerm.isBlank()
        }
}
