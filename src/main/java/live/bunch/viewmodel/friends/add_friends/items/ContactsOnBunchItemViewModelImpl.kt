/*
 * Drives one contact-matched Bunch user in the add-friends modal. Picture, display name and
 * matched contact name are one-value flows built from the held friend prospect. Tapping add sends
 * a single invite through a dedicated executor whose loading state is exposed to the button.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.flowOf
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.FriendProspect
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper

class ContactsOnBunchItemViewModelImpl(
    private val friendProspect: FriendProspect,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val friendsRepository: FriendsRepository,
    private val asyncExecutorProvider: AsyncExecutorProvider,
) : AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel {

    /**
     * Created once per item, so the loading state and error handling belong to this row alone.
     */
    private val sendFriendRequestExecutor =
        asyncExecutorProvider.newExecutor(
            "sendFriendRequest",
            fallbackToDefaultErrorHandler(),
        )

    /**
     * A missing picture URL gives a flow that emits null rather than calling the helper.
     */
    override val profilePicture
        get() = flowOf(
            friendProspect.userPublicProfile.profilePictureUrl?.let {
                profileViewModelHelper.profilePictureFromUrl(it)
            }
        )

    override val displayName
        get() = flowOf(friendProspect.userPublicProfile.displayName)

    /**
     * Keyed by prospect id, so the key stays stable however the profile fields change.
     */
    override val diffableKey
        get() = DiffableKey(friendProspect.friendProspectId.value)

    override val contactsName
        get() = flowOf(friendProspect.matchedContact.name)

    override val isAddButtonLoading = sendFriendRequestExecutor.isLoading

    /**
     * Wraps the one prospect id in a list for the batch invite call. The result is passed through
     * requireSuccess inside the executor.
     */
    override fun onAddTapped() {
        sendFriendRequestExecutor.executeAsync {
            friendsRepository.inviteFriendProspects(listOf(friendProspect.friendProspectId))
                .requireSuccess()
        }
    }
}
