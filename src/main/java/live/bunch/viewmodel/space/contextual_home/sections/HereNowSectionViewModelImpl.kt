/*
 * Builds the list for the "here now" section of the contextual home from five repository flows:
 * the current space, the user's home space, the current space's participants, the signed-in
 * identity and the friends map. On each change it orders the participants with friends first and
 * the signed-in user last. It then turns each participant into a user item view model. When more
 * than one person is present and the current space is the user's home space, it appends a
 * kick-everyone item.
 */
package live.bunch.viewmodel.space.contextual_home.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.space.SpaceInstanceParticipant
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.items.BunchUserItemViewModelImpl
import live.bunch.viewmodel.space.contextual_home.items.KickEveryoneItemViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class HereNowSectionViewModelImpl(
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val friendsRepository: FriendsRepository,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val bunchUserOptionsNavigator: BunchUserOptionsViewModel.Navigator,
    private val confirmKickEveryoneNavigator: ConfirmKickEveryoneFromHomeViewModel.Navigator,
    private val confirmKickIndividualNavigator: ConfirmKickIndividualFromHomeViewModel.Navigator,
    private val scope: CoroutineScope
) : ContextualHomeViewModel.HereNowSectionViewModel,
    CollapsableListSectionViewModel<ContextualHomeViewModel.ContextualHomeItemViewModel> {

    /**
     * A fixed key, so every emission of this section is identified the same way when lists are
     * diffed.
     */
    override val diffableKey: DiffableKey = DiffableKey("hereNowSection")

    /**
     * The section is visible even when the participant list is empty.
     */
    override val isVisible: Flow<Boolean> = flowOf(true)

    /**
     * A new item view model is built for each participant on every emission, so items are not
     * reused across emissions.
     */
    private fun createBunchUserItemViewModel(accountId: AccountId): BunchUserItemViewModelImpl {
        return BunchUserItemViewModelImpl(
            accountId = accountId,
            accountRepository = accountRepository,
            spaceRepository = spaceRepository,
            userProfileRepository = userProfileRepository,
            asyncExecutorProvider = asyncExecutorProvider,
            profileViewModelHelper = profileViewModelHelper,
            userProfileNavigator = userProfileNavigator,
            bunchUserOptionsNavigator = bunchUserOptionsNavigator,
            confirmKickNavigator = confirmKickIndividualNavigator,
            scope = scope
        )
    }

    /**
     * A null space or missing instance details gives an empty list rather than no emission. Each
     * call creates a new shared flow in scope that replays the latest list to new collectors.
     */
    private fun getSpaceInstanceParticipants(): Flow<List<SpaceInstanceParticipant>> {
        return spaceRepository.currentSpace
            .map { space -> space?.spaceInstanceDetails?.participants ?: listOf() }
            .shareIn(scope = scope, started = SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * Every read of this property builds a new combine chain and a new shared participant flow.
     * Nothing is emitted until all five sources have emitted once, and after that it emits again
     * on any change.
     */
    override val items: Flow<List<ContextualHomeViewModel.ContextualHomeItemViewModel>>
        get() {
            return combine(
                spaceRepository.currentSpace,
                spaceRepository.userHomeSpace,
                getSpaceInstanceParticipants(),
                accountRepository.identity,
                friendsRepository.friends
            ) { space, userHomeSpace, participants, identity, friends ->
                participants.toMutableList().let { participantList ->
                    // 1. User's friends at the top
                    if (participantList.size > 1) {
                        // Descending on a boolean puts friends (true) before others. The sort is
                        // stable, so [A, B(friend), C] becomes [B, A, C].
                        participantList.sortByDescending {
                            friends.containsKey(it.accountId)
                        }
                    }
                    // 2. Identity User at the bottom
                    val identityIndex = participantList.indexOfFirst { it.accountId == identity }
                    // An index of -1 means the user is not present, and the order is left as it
                    // is. Otherwise [Me, B, C] becomes [B, C, Me].
                    if (identityIndex >= 0) {
                        participantList.add(participantList.removeAt(identityIndex))
                    }
                    val spaceItems: List<ContextualHomeViewModel.ContextualHomeItemViewModel> =
                        participantList.map { participant ->
                            createBunchUserItemViewModel(participant.accountId)
                        }
                    // The check uses the participant count, not the item count. A lone user in
                    // their own home therefore gets no kick-everyone item.
                    if (participants.size > 1 && space?.spaceDetails?.id == userHomeSpace?.id) {
                        spaceItems + createKickEveryoneItem()
                    } else {
                        spaceItems
                    }
                }
            }
        }

    /**
     * The kick-everyone item takes no account id, because it acts on the whole space.
     */
    private fun createKickEveryoneItem(): ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel {
        return KickEveryoneItemViewModelImpl(
            spaceRepository = spaceRepository,
            asyncExecutorProvider = asyncExecutorProvider,
            confirmKickEveryoneNavigator = confirmKickEveryoneNavigator,
            scope = scope
        )
    }
}
