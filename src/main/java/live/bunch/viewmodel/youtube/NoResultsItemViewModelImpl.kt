/*
 * Item model for the no-results case that exposes the given search term flow alongside a fixed
 * diffing key.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class NoResultsItemViewModelImpl(
    override val scope: Scope,
    override val searchTerm: Flow<String>
) : YouTubeVideoSearchViewModel.NoResultsItemViewModel,
    KoinScopeComponent {
    /**
     * Every instance shares this class-name key, so a changed search term does not change the key.
     */
    override val diffableKey =
        DiffableKey(NoResultsItemViewModelImpl::class.qualifiedName!!)
}
