/*
 * Backs the single item shown when a search finds nothing. It carries the search term, shows a
 * YouTube search button only when the A/B testing repository enables the YouTube activity, and on
 * tap sends WatchYouTube through the navigation result producer.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

public class NoResultsItemViewModelImpl(
    override val scope: Scope,
    override val searchTerm: Flow<String>
) : SelectActivityViewModel.NoResultsItemViewModel, KoinScopeComponent {

    /**
     * Both dependencies are resolved lazily from the scope on first use, so the scope must be able
     * to provide them by then.
     */
    private val abTestingRepository: AbTestingRepository by inject()
    private val resultProducer: NavigationResultProducer<SelectActivityViewModel.Result> by inject()

    override val diffableKey: DiffableKey = DiffableKey(NoResultsItemViewModelImpl::class.qualifiedName!!)

    override val isSearchYouTubeButtonVisible: Flow<Boolean>
        get() = abTestingRepository.isYoutubeActivityEnabled()

    override fun onSearchYouTubeTapped() {
        resultProducer.produce(SelectActivityViewModel.Result.WatchYouTube)
    }
}
