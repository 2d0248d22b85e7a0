/*
 * Builds the share-profile section of the onboarding add-friends list, which always holds one
 * share row and never has contact selections. On Android the section is always shown. Elsewhere it
 * shows only while the search term is blank.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShareProfileSectionViewModelImpl(
    private val searchTerm: Flow<String>,
    override val scope: Scope
) : OnboardingAddFriendsViewModel.ShareProfileSectionViewModel,
    CollapsableListSectionViewModel<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>,
    KoinScopeComponent {
    override val diffableKey: DiffableKey = DiffableKey("ShareProfile")
    override val contactSelections
        get() = flowOf(emptyList<Nothing>())
    private val osContext: OsContext by inject()
    /**
     * This is a getter, so each read creates a new flow and a new item instance.
     */
    override val items
        get() = flowOf(
            listOf(
                ShareProfileItemViewModelImpl(scope)
            )
        )
    override val isVisible: Flow<Boolean>
        get() = if (osContext.isAndroid) {
            flowOf(true)
        } else {
            // For example, a search of "  " with one item shows the section, and "ann" hides it.
            combine(searchTerm, items) { searchTerm, items -> searchTerm.isBlank() && items.isNotEmpty() }
        }
}
