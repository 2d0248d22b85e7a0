/*
 * Backs one row of the multiple-friends section. The picture, display name and matched contact
 * name are read from a single friend prospect and exposed as one-value flows, while selection is
 * local state. Each tap toggles that state and passes the new value to the callback supplied by
 * the owning section, which keeps the section's list of selected ids in step.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.FriendProspect
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class MultipleFriendsItemViewModelImpl(
    override val scope: Scope,
    private val friendProspect: FriendProspect,
    private val onSelectionUpdated: (Boolean) -> Unit
) : MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel,
    KoinScopeComponent {

    private val profileViewModelHelper: ProfileViewModelHelper by inject()

    /**
     * A new single-value flow is built on each read; a null picture URL gives the default colour.
     */
    override val profilePicture: Flow<ProfilePicture>
        get() = flowOf(profileViewModelHelper.profilePictureFromUrl(friendProspect.userPublicProfile.profilePictureUrl))

    override val displayName: Flow<String>
        get() = flowOf(friendProspect.userPublicProfile.displayName)

    /**
     * Keyed by the prospect id, so list diffing tracks rows per prospect.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey(friendProspect.friendProspectId.value)

    override val contactsName: Flow<String>
        get() = flowOf(friendProspect.matchedContact.name)

    /**
     * Starts true to match the section, whose selections begin with every prospect selected.
     */
    override val isSelected: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun onActionTapped() {
        val selected = !isSelected.value
        isSelected.value = selected
        onSelectionUpdated(selected)
    }
}
