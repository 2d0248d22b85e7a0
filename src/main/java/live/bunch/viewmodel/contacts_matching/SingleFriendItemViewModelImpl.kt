/*
 * Presents one matched friend prospect as a list row. Each property wraps one value from the
 * prospect's public profile or matched contact in a single-value flow, and each read of a property
 * builds a new flow. The helper is injected lazily from the Koin scope passed in.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.FriendProspect
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SingleFriendItemViewModelImpl(
    override val scope: Scope,
    private val friendProspect: FriendProspect
) : MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel, KoinScopeComponent {

    private val profileViewModelHelper: ProfileViewModelHelper by inject()

    /**
     * A public profile with no picture URL gets the helper's default colour.
     */
    override val profilePicture: Flow<ProfilePicture>
        get() = flowOf(profileViewModelHelper.profilePictureFromUrl(friendProspect.userPublicProfile.profilePictureUrl))

    override val displayName: Flow<String>
        get() = flowOf(friendProspect.userPublicProfile.displayName)

    override val contactsName: Flow<String>
        get() = flowOf(friendProspect.matchedContact.name)

    /**
     * Keyed by prospect id, so list diffing treats rows for the same prospect as the same item.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey(friendProspect.friendProspectId.value)
}
