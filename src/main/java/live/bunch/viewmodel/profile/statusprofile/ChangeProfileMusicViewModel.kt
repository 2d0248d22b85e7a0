/*
 * Declares the contract for a screen that picks profile music: search focus and term come in
 * through the two callbacks and go back out as flows, while sections carry lists of loading, music
 * or no-results items.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.status.Song
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.navigation.NavigationResult

interface ChangeProfileMusicViewModel {

    val isSearchFocused: Flow<Boolean>

    val searchTerm: Flow<String>

    val sections: Flow<List<SectionViewModel>>

    fun onSearchFocusChanged(isFocused: Boolean)

    fun onSearchTermChanged(searchTerm: String)

    /**
     * Every item kind is Diffable, so section lists can mix these item types.
     */
    interface ItemViewModel : Diffable

    interface LoadingItemViewModel : ItemViewModel

    interface MusicItemViewModel : ItemViewModel {
        val albumArtUrl: Flow<URL>
        val trackName: Flow<String>
        val artistName: Flow<String>
        fun onItemTapped()
    }

    interface NoResultsItemViewModel : ItemViewModel {
        val searchTerm: Flow<String>
    }

    interface SectionViewModel : Diffable, CollapsableListSectionViewModel<ItemViewModel>

    interface Navigator {
        suspend fun navigateToChangeProfileMusic(): NavigationResult<Song>
    }

    interface SearchMusicSectionViewModel : SectionViewModel

    interface DefaultMusicSectionViewModel : SectionViewModel
}
