/*
 * Presents one friend prospect as a selectable list row, exposing its profile fields as
 * single-value flows. Selection state comes in as isSelected and changes only when the owner
 * reacts to onSelectionUpdated.
 */
package live.bunch.viewmodel.onboarding.suggested_friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import live.bunch.model.FriendProspect
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendProspectItemViewModelImpl(
    override val scope: Scope,
    private val friendProspect: FriendProspect,
    override val isSelected: Flow<Boolean>,
    private val onSelectionUpdated: (Boolean) -> Unit,
) : OnboardingSuggestedFriendsViewModel.SuggestedFriendsSectionViewModel.FriendProspectItemViewModel,
    KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()

    /**
     * Emits exactly one value, which is null when the prospect has no picture URL.
     */
    override val profilePicture: Flow<*>
        get() = flowOf(
            friendProspect.userPublicProfile.profilePictureUrl?.let {
                profileViewModelHelper.profilePictureFromUrl(it)
            }
        )

    override val displayName: Flow<String>
        get() = flowOf(friendProspect.userPublicProfile.displayName)

    /**
     * Keyed by prospect id so that list diffing keeps the same row across list updates.
     */
    override val diffableKey: DiffableKey
        get() = DiffableKey(friendProspect.friendProspectId.value)

    override val contactsName: Flow<String>
        get() = flowOf(friendProspect.matchedContact.name)

    override fun onActionTapped() {
        coroutineScope.launch {
            // Reads the current selection once and reports its negation, so false becomes true;
            // repeated taps toggle back only if the owner updates isSelected.
            onSelectionUpdated(!isSelected.first())
        }
    }
}
