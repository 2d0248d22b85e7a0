/*
 * Item model for the YouTube search list's loading state that carries only a key for list diffing.
 */
package live.bunch.viewmodel.youtube

import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class LoadingYouTubeSearchItemViewModelImpl(override val scope: Scope) :
    YouTubeVideoSearchViewModel.LoadingItemViewModel,
    KoinScopeComponent {
    /**
     * The key is the class's qualified name, so every loading item shares one key.
     */
    override val diffableKey =
        DiffableKey(LoadingYouTubeSearchItemViewModelImpl::class.qualifiedName!!)
}
