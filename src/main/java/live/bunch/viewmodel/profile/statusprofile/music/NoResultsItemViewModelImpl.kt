/*
 * Row for a music search that found nothing. It passes through the search term flow supplied by
 * whoever creates it.
 */
package live.bunch.viewmodel.profile.statusprofile.music

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class NoResultsItemViewModelImpl(
    override val scope: Scope,
    override val searchTerm: Flow<String>
) : ChangeProfileMusicViewModel.NoResultsItemViewModel, KoinScopeComponent {

    /**
     * Keyed by class name, so all no-result rows diff as one item.
     */
    override val diffableKey = DiffableKey(NoResultsItemViewModelImpl::class.qualifiedName!!)

}
