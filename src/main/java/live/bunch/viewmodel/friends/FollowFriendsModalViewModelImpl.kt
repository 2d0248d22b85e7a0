/*
 * Backs a modal that offers to take the user into the space instance given by
 * destinationSpaceInstanceId, either directly or through destinationPartyId when one is set. The
 * avatar and name come from a per-account profile controller. The destination label and icon come
 * from the space details flow, combined with the current identity. The action button's kind
 * follows the party's joinability and knock state. Join and knock taps run on two separate async
 * executors, whose loading flags merge into one spinner flag, and a completed join produces a true
 * navigation result. A coroutine launched at construction cancels that result once the prompt
 * should no longer be shown.
 */
package live.bunch.viewmodel.friends

import amplitude.ampli.SpacesSpaceEntered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.ActionType
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * destinationPartyId picks the path: when it is set, joining and knocking both go through that
 * party. When it is null, the space instance is joined directly and actionType is a constant JOIN.
 */
internal class FollowFriendsModalViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId,
    private val destinationSpaceInstanceId: SpaceInstanceId,
    private val destinationPartyId: PartyId?,
) : FollowFriendsModalViewModel, KoinScopeComponent {

    private val spaceRepository: SpaceRepository by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val followFriendsCoordinator: FollowFriendsCoordinator by inject()

    private val resultProducer: NavigationResultProducer<Boolean> by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val accountRepository: AccountRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()

    private val userController = profileViewModelHelper.forAccountId(accountId)
    /**
     * Join failures go to the joiner's own error handler bound to accountId, while knock failures
     * use the default fallback handler, so each action reports errors its own way.
     */
    private val joinExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Join",
            errorHandler = spaceInstanceJoiner.joinErrorHandler(null, accountId),
        )

    private val knockExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Knock",
            errorHandler = fallbackToDefaultErrorHandler(),
        )

    override val profilePicture
        get() = userController.profilePicture

    override val displayName
        get() = userController.displayName

    /**
     * Built once and shared by spaceIconUrl and destination, so both read the same repository flow
     * instead of each requesting the details again.
     */
    private val spaceDetails by lazy { spaceRepository.spaceDetails(destinationSpaceInstanceId) }
    override val spaceIconUrl
        get() = spaceDetails.map { it?.thumbnailUrl }

    /**
     * True while either executor is running, so one loading state covers both join and knock taps.
     */
    override val isActionButtonLoading: Flow<Boolean>
        get() =
            combine(joinExecutor.isLoading, knockExecutor.isLoading) { isJoinLoading, isKnockLoading ->
                isJoinLoading || isKnockLoading
            }

    /**
     * Each read of this getter builds a new flow.
     */
    override val actionType: Flow<FollowFriendsModalViewModel.ActionType>
        get() =
            destinationPartyId?.let { partyId ->
                combine(
                    partyRepository.isPartyJoinableWithoutKnocking(partyId),
                    partyRepository.isPartyKnocked(partyId),
                ) { isJoinableWithoutKnocking, isKnocked ->
                    when {
                        // Knocked is checked first, so a party that is both knocked and joinable
                        // shows PENDING_KNOCK rather than JOIN.
                        isKnocked -> ActionType.PENDING_KNOCK
                        isJoinableWithoutKnocking -> ActionType.JOIN
                        else -> ActionType.KNOCK
                    }
                }
            } ?: flowOf(ActionType.JOIN)

    override fun onKnockTapped() {
        // The haptic tap fires inside the executor, just before the knock request.
        knockExecutor.executeAsync {
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
            // actionType only yields KNOCK when destinationPartyId is non-null, which is the case
            // this call relies on.
            requireSuccess(partyRepository.partyKnock(destinationPartyId!!))
        }
    }

    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            val via = SpacesSpaceEntered.EnteredVia.FOLLOW_FRIENDS_PROMPT
            requireSuccess(
                destinationPartyId?.let { partyId ->
                    spaceInstanceJoiner.joinByPartyId(partyId, null, via)
                } ?: spaceInstanceJoiner.joinBySpaceInstanceId(destinationSpaceInstanceId, null, via)
            )
            // Runs only after requireSuccess returns, so a true result follows a join call that
            // got past that check.
            resultProducer.produce(true)
        }
    }

    /**
     * Unlike actionType, this flow is created once at construction.
     */
    override val destination: Flow<FollowFriendsModalViewModel.Destination> =
        combine(spaceDetails, accountRepository.identity) { details, identity ->
            when {
                details == null -> FollowFriendsModalViewModel.Destination.Unknown
                // Checked before the home type, so a home space tied to an integrated game is
                // labelled as a public game space.
                details.isAssociatedWithIntegratedGame -> {
                    FollowFriendsModalViewModel.Destination.PublicGameSpace(details.name.rawValue)
                }
                details.spaceType == SpaceType.HOME -> {
                    val ownerId = details.ownerId
                    // Owner matching accountId gives TheirHome. Owner matching the signed-in
                    // identity gives YourHome. Any other owner gives SomeoneElsesHome with the
                    // space's name.
                    when (ownerId) {
                        accountId -> FollowFriendsModalViewModel.Destination.TheirHome
                        identity -> FollowFriendsModalViewModel.Destination.YourHome
                        else ->
                            FollowFriendsModalViewModel.Destination.SomeoneElsesHome(
                                details.name.rawValue
                            )
                    }
                }
                // Reached only by non-game, non-home spaces. Those with experience details get the
                // experience label, and all others fall through to PublicSpace.
                details.experienceDetails != null -> {
                    FollowFriendsModalViewModel.Destination.PublicExperienceSpace(
                        details.name.rawValue
                    )
                }
                else -> {
                    FollowFriendsModalViewModel.Destination.PublicSpace(details.name.rawValue)
                }
            }
        }

    init {
        // Cancel the navigation result once the prompt should no longer be shown.
        coroutineScope.launch {
            followFriendsCoordinator
                .shouldShowFollowFriendsPrompt(accountId)
                .filter { !it }
                .collect { resultProducer.cancel() }
        }
    }
}
