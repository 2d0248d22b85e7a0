/*
 * Provides a collapsable list section holding one grant-contacts-permission item and decides when
 * it shows. Visibility combines the PermissionsManager's contacts permission state with the search
 * term flow, so it re-evaluates whenever either emits.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class GrantContactsPermissionSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>,
) : FriendsAndChatListViewModel.GrantContactsPermissionSectionViewModel,
    CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>,
    KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("grant_contacts_permission")

    private val permissionsManager: PermissionsManager by inject()

    /**
     * Each read builds a new one-item list flow, with the item sharing this section's Koin scope.
     */
    override val items: Flow<List<FriendsAndChatListViewModel.GrantContactsPermissionItemViewModel>>
        get() = flowOf(listOf(GrantContactsPermissionItemViewModelImpl(scope)))

    // Visible only while the contacts permission is not granted and the search term is blank.
    override val isVisible: Flow<Boolean>
        get() = permissionsManager.contactsPermissionState.map { state ->
            when (state) {
                PermissionState.GRANTED -> false
                // UNKNOWN counts as not granted, so the prompt shows before the state is known.
                PermissionState.DENIED, PermissionState.UNKNOWN -> true
            }
        }.transformLatest { permissionVisible ->
            emitAll(searchTerm.map { searchTerm ->
                if (searchTerm.isBlank()) {
                    permissionVisible
                } else {
                    // Any non-blank search hides the section. Each permission change cancels the
                    // current search-term collection and restarts it with the newest permission
                    // value.
                    false
                }
            })
        }

}
