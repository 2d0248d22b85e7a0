/*
 * Builds a collapsible section holding one contacts-matching row and decides whether the section
 * is shown. Visibility combines the account's matching setting, the current search term and the
 * item list, and is also gated by a feature flag that is read on each emission.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.core.FeatureFlags
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FindFriendsFromContactsSectionViewModelImpl(
    searchTerm: Flow<String>,
    override val scope: Scope,
) : AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel>,
    KoinScopeComponent {

    private val accountRepository: AccountRepository by inject()
    private val featureFlags: FeatureFlags by inject()

    override val diffableKey: DiffableKey = DiffableKey("FindFriendsFromContacts")

    /**
     * Each read creates a new flow and a new item view model, which shares this section's Koin
     * scope.
     */
    override val items: Flow<List<AddFriendsModalViewModel.AddFriendItemViewModel>>
        get() = flowOf(
            listOf(
                FindFriendsFromContactsItemViewModelImpl(scope)
            )
        )

    /**
     * combine emits only after every source has emitted once, and items is read only once, when
     * this property is initialized. Example: with the flag on, matching off, a search of "" and
     * one item, this gives true; typing "a" gives false.
     */
    override val isVisible: Flow<Boolean> = combine(
        accountRepository.isContactMatchingEnabled,
        searchTerm,
        items
    ) { isMatchingEnabled, searchTerm, items ->
        return@combine featureFlags.isContactsMatchingEnabled && !isMatchingEnabled && searchTerm.isBlank() && items.isNotEmpty()
    }
}
