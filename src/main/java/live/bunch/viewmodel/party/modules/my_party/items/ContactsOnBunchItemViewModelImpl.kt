/*
 * Shows one contact who is already on the app as a list item and lets the user send that person a
 * friend request. The display flows each emit a single value built from the fixed prospect. The
 * add action runs through an executor, and that executor's loading state drives the button's
 * spinner.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.FriendProspect
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ContactsOnBunchItemViewModelImpl(
    private val friendProspect: FriendProspect,
    override val scope: Scope
) : MyPartyModuleViewModel.ContactsOnBunchItemViewModel, KoinScopeComponent {

    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val friendsRepository: FriendsRepository by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    /**
     * The executor is built during construction, so the injected provider must already resolve
     * from the constructor's scope. Failures inside it go to the fallback error handler.
     */
    private val sendFriendRequestExecutor = asyncExecutorProvider.newExecutor(
        "sendFriendRequest",
        fallbackToDefaultErrorHandler()
    )

    /**
     * This is taken once from the same executor, so the button reflects every run started by
     * onAddTapped.
     */
    private val addButtonLoading = sendFriendRequestExecutor.isLoading

    override val profilePicture: Flow<*>
        get() = flowOf(friendProspect.userPublicProfile.profilePictureUrl?.let {
            profileViewModelHelper.profilePictureFromUrl(it)
        })

    override val displayName: Flow<*>
        get() = flowOf(friendProspect.userPublicProfile.displayName)

    override val diffableKey: DiffableKey
        get() = DiffableKey(friendProspect.friendProspectId.value)

    override val contactsName: Flow<*>
        get() = flowOf(friendProspect.matchedContact.name)

    override val isAddButtonLoading: Flow<*> = addButtonLoading

    override fun onAddTapped() {
        sendFriendRequestExecutor.executeAsync {
            // This sends a one-element list. The result is checked inside the executor block, so a
            // failure reaches the fallback handler.
            val result = friendsRepository.inviteFriendProspects(listOf(friendProspect))
            result.requireSuccess()
        }
    }
}
