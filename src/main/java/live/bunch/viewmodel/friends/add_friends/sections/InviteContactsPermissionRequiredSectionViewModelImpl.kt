/*
 * Builds the add-friends list section that asks for contacts permission. Its one item is created
 * only while the contacts-matching feature flag is off, and it gets the permissions manager,
 * navigator and scope passed in here. The section is visible only while the search term is blank
 * and contacts permission is not granted.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.core.FeatureFlags
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.InviteContactsPermissionRequiredItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InviteContactsPermissionRequiredSectionViewModelImpl constructor(
    private val searchTerm: Flow<String>,
    private val permissionsManager: PermissionsManager,
    private val contactsPermissionRequiredNavigator: ContactsPermissionRequiredViewModel.Navigator,
    private val scope: CoroutineScope
) : AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel>,
    KoinComponent {

    /**
     * Koin's inject() is lazy, so the flag holder is fetched from the container on first use in
     * items.
     */
    private val featureFlags: FeatureFlags by inject()

    override val diffableKey = DiffableKey("InviteContactsPermissionRequired")

    /**
     * Each access builds a new single-value flow from the flag as read at that moment, so a later
     * flag change does not update a flow already collected.
     */
    override val items: Flow<List<AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel>>
        get() = flowOf(
            if (!featureFlags.isContactsMatchingEnabled) {
                listOf(
                        InviteContactsPermissionRequiredItemViewModelImpl(
                            permissionsManager,
                            contactsPermissionRequiredNavigator,
                            scope
                        )
                )
            } else
                emptyList()
        )

    /**
     * Re-evaluates whenever either flow emits. Whitespace-only text counts as blank. For example,
     * "" with any state other than GRANTED gives true, while "a" or GRANTED gives false.
     */
    override val isVisible
        get() = searchTerm.combine(permissionsManager.contactsPermissionState) { searchTerm, permissionState ->
            searchTerm.isBlank() && permissionState != PermissionState.GRANTED
        }
}
