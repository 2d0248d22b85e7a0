/*
 * Keeps the search focus and search text for changing profile music. It passes one searchTerm flow
 * to a default section and a search section, and each section reacts to that text on its own.
 */
package live.bunch.viewmodel.profile.statusprofile.music

import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class ChangeProfileMusicViewModelImpl(
    override val scope: Scope,
) : ChangeProfileMusicViewModel, KoinScopeComponent {
    override val isSearchFocused = MutableStateFlow(false)
    override val searchTerm = MutableStateFlow("")

    /**
     * Built on first read of sections, so its trending fetch starts then and not when this view
     * model is made.
     */
    private val defaultMusic by lazy {
        DefaultMusicSectionViewModelImpl(
            scope = scope,
            searchTerm = searchTerm,
        )
    }

    private val searchMusic by lazy {
        SearchMusicSectionViewModelImpl(
            scope = scope,
            searchTerm = searchTerm,
        )
    }

    override fun onSearchFocusChanged(isFocused: Boolean) {
        isSearchFocused.value = isFocused
    }

    override fun onSearchTermChanged(searchTerm: String) {
        this.searchTerm.value = searchTerm
    }

    /**
     * Each read builds a new list and collapses it again, but the two lazy sections inside are the
     * same instances every time.
     */
    override val sections
        get() = listOfNotNull<ChangeProfileMusicViewModel.SectionViewModel>(defaultMusic, searchMusic).collapseSections()
}
