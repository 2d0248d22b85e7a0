/*
 * Loading-indicator row for the profile music search list, holding only its Koin scope and a
 * constant diff key.
 */
package live.bunch.viewmodel.profile.statusprofile.music

import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class LoadingMusicSearchItemViewModelImpl(
    override val scope: Scope,
) : ChangeProfileMusicViewModel.LoadingItemViewModel, KoinScopeComponent {

    /**
     * Keyed by class name, so every loading row diffs as the same item.
     */
    override val diffableKey = DiffableKey(LoadingMusicSearchItemViewModelImpl::class.qualifiedName!!)

}
