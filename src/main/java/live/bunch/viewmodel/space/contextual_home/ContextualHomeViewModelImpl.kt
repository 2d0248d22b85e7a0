/*
 * Builds the contextual home screen's state and handles its taps. Top-bar values come from the
 * space repository: the current space alone, or the current space compared with the user's home
 * space. The list is made of three section view models fed by the same repositories, navigators
 * and scope. Tap handlers launch coroutines in the injected scope. Each one reads the current
 * space once, then navigates or flips the party lock. Every property here uses a getter, so each
 * access builds a new flow or new objects rather than reusing a stored one.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.space.SpaceType
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.party.modules.my_party.items.SharePartyItemViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.sections.HereNowSectionViewModelImpl
import live.bunch.viewmodel.space.contextual_home.sections.InviteFriendsSectionViewModelImpl
import live.bunch.viewmodel.space.contextual_home.sections.PartiesHappeningSectionViewModelImpl
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel

/**
 * Holds repositories, navigators, helpers and a coroutine scope. Most of them are only passed
 * through to the section view models and the share item built below.
 */
class ContextualHomeViewModelImpl(
    private val spaceRepository: SpaceRepository,
    private val partyRepository: PartyRepository,
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    private val gamesRepository: GamesRepository,
    private val friendsRepository: FriendsRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val clipboardRepository: ClipboardRepository,
    private val chatRepository: ChatRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val timestampProvider: TimestampProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,

    private val shareSheetSpaceLinkNavigator: ShareSheetSpaceLinkViewModel.Navigator,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val partyModalNavigator: PartyModalViewModel.Navigator,
    private val exploreNavigator: ExploreModuleViewModel.Navigator,
    private val bunchUserOptionsNavigator: BunchUserOptionsViewModel.Navigator,
    private val confirmKickEveryoneNavigator: ConfirmKickEveryoneFromHomeViewModel.Navigator,
    private val confirmKickIndividualNavigator: ConfirmKickIndividualFromHomeViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val homeCustomizationNavigator: HomeCustomizationViewModel.Navigator,

    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val featureFlags: FeatureFlags,

    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val waveViewModelHelper: WaveViewModelHelper
) : ContextualHomeViewModel {

    // True only when the current space's type is HOME. A null current space or null details
    // compares as not equal, so the result is false.
    override val isLockVisible: Flow<Boolean>
        get() = spaceRepository.currentSpace
            .map { it?.spaceDetails?.spaceType == SpaceType.HOME }

    override val isPartyLocked: Flow<Boolean>
        get() = spaceRepository.currentSpace
            .map {
                // Any null along the chain, such as no breakout party, falls back to false, so a
                // space without a party reads as unlocked.
                it?.breakoutParty?.partyDetails?.privacyMode?.isLocked ?: false
            }

    // The breakout party's code wins over the space instance code; the flow gives an empty code
    // only when neither is present.
    override val spaceCode: Flow<String>
        get() = spaceRepository.currentSpace.map {
            it?.breakoutParty?.partyDetails?.code?.rawValue
                ?: it?.spaceInstanceDetails?.code?.rawValue ?: ""
        }

    // For example, if the home space has id X and the current space has id Y, this emits Y's name;
    // if the current space has id X, it emits null. It also emits null when there is no current
    // space, or when both ids are null, because null equals null here.
    override val spaceName: Flow<String?>
        get() = combine(
            spaceRepository.userHomeSpace,
            spaceRepository.currentSpace
        ) { userHomeSpaceDetails, spaceDetails ->
            if (userHomeSpaceDetails?.id == spaceDetails?.spaceDetails?.id || spaceDetails == null) {
                null
            } else {
                // Can still be null if the current space has no details or no name, which the
                // nullable type allows.
                spaceDetails.spaceDetails?.name?.rawValue
            }
        }

    // Compares ids with Kotlin equality. It is true when the current space is the user's home, and
    // also when both ids are null, for example with no home space and no current space.
    override val isCustomizeVisible: Flow<Boolean>
        get() = combine(
            spaceRepository.userHomeSpace,
            spaceRepository.currentSpace
        ) { userHomeSpaceDetails, spaceDetails ->
            userHomeSpaceDetails?.id == spaceDetails?.spaceDetails?.id
        }

    // Each access builds three new section view models in this order: parties happening, here now,
    // invite friends. The list is then handed to collapseSections to produce the sections flow.
    // Only the parties section gets an input flow built here; the others read the repositories
    // they are given.
    override val sections: Flow<List<ContextualHomeViewModel.ContextualHomeSectionViewModel>>
        get() = listOf(
            PartiesHappeningSectionViewModelImpl(
                spaceRepository.currentSpace
                    .map {
                        // toSet drops duplicate parties. A current space without instance details
                        // gives an empty set rather than null.
                        it?.spaceInstanceDetails?.breakoutParties?.toSet() ?: setOf()
                    },
                accountRepository,
                partyRepository,
                gamesRepository,
                userProfileRepository,
                spaceRepository,
                friendsRepository,
                profileViewModelHelper,
                asyncExecutorProvider,
                hapticFeedbackProducer,
                userProfileNavigator,
                partyModalNavigator,
                chatNavigator,
                spaceInstanceJoiner,
                joinActionTypeHelper,
                scope,
                featureFlags
            ),
            HereNowSectionViewModelImpl(
                accountRepository,
                userProfileRepository,
                spaceRepository,
                friendsRepository,
                asyncExecutorProvider,
                profileViewModelHelper,
                userProfileNavigator,
                bunchUserOptionsNavigator,
                confirmKickEveryoneNavigator,
                confirmKickIndividualNavigator,
                scope
            ),
            InviteFriendsSectionViewModelImpl(
                partyRepository,
                gamesRepository,
                friendsRepository,
                userProfileRepository,
                spaceRepository,
                accountRepository,
                chatRepository,
                userProfileNavigator,
                chatNavigator,
                timestampProvider,
                profileViewModelHelper,
                userPresenceHelper,
                featureFlags,
                scope,
                waveViewModelHelper,
            )
        ).collapseSections()

    // Runs in the scope because first() suspends until the current space emits.
    override fun onCustomizeTapped() {
        scope.launch {
            // If the first value is null, nothing happens. Otherwise it navigates with that
            // space's id.
            spaceRepository.currentSpace.first()?.let {
                homeCustomizationNavigator.navigateToHomeCustomization(it.spaceDetails.id)
            }
        }
    }

    // Each access builds a new share item view model, so no state carries over from one share tap
    // to the next.
    private val sharePartyItemViewModel: MyPartyModuleViewModel.SharePartyItemViewModel
        get() = SharePartyItemViewModelImpl(
            spaceRepository,
            gamesRepository,
            deepLinkRepository,
            clipboardRepository,
            shareSheetSpaceLinkNavigator,
            timestampProvider,
            asyncExecutorProvider
        )

    // Haptic feedback is produced before the space is read, so the tap is felt even if reading the
    // space suspends.
    override fun onLockButtonTapped() {
        scope.launch {
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
            // firstOrNull gives null if the flow ends without emitting. That null, like a space
            // without a party, goes to the else branch and requests a lock.
            val currentSpace = spaceRepository.currentSpace.firstOrNull()
            // Toggles the lock: only an explicit true from the current party leads to an unlock;
            // every other state leads to a lock.
            if (currentSpace?.breakoutParty?.partyDetails?.privacyMode?.isLocked == true) {
                partyRepository.setMyPartyLocked(false)
            } else {
                partyRepository.setMyPartyLocked(true)
            }
        }
    }

    // Navigates directly on the caller's thread, without launching a coroutine.
    override fun onTopBarTapped() {
        exploreNavigator.navigateToExploreModule()
    }

    // Forwards the tap to a new share item view model, which receives the repositories, clipboard
    // and share-sheet navigator it needs.
    override fun onShareButtonTapped() {
        sharePartyItemViewModel.onItemTapped()
    }
}
