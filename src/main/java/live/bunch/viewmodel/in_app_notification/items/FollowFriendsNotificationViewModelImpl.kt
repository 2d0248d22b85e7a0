/*
 * Builds the in-app prompt shown when a friend leaves a space, offering to follow them to where
 * they went. The companion emitter turns each FriendLeftSpace event from the notification
 * repository into a fresh instance. Each instance labels its destination from the shared space
 * details and the current identity. It picks join or knock from the friend's live party, and runs
 * the chosen action on its own executor, calling onActionButtonTapped before any network call.
 */
package live.bunch.viewmodel.in_app_notification.items

import amplitude.ampli.SpacesSpaceEntered
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FollowFriendsNotificationViewModel.ActionType
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FollowFriendsNotificationViewModel.Destination
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.presence.UserPresenceHelper
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FollowFriendsNotificationViewModelImpl(
    override val scope: Scope,
    private val friendId: AccountId,
    private val destinationSpaceInstanceId: SpaceInstanceId,
    private val destinationPartyId: PartyId?,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.FollowFriendsNotificationViewModel {

    /**
     * Hosts the shared spaceDetails flow below.
     */
    private val coroutineScope: CoroutineScope by inject()

    private val userPresenceHelper: UserPresenceHelper by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()

    private val profile = profileViewModelHelper.forAccountId(friendId)
    /**
     * The join error handler is told the friend is the target and that there is no previous space
     * instance.
     */
    private val join = asyncExecutorProvider.newExecutor(
        "Join",
        spaceInstanceJoiner.joinErrorHandler(
            previousSpaceInstanceId = null,
            targetAccountId = friendId,
        )
    )
    /**
     * Knock failures go to the default fallback handler rather than the joiner's handler.
     */
    private val knock = asyncExecutorProvider.newExecutor(
        label = "Knock",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    /**
     * One upstream serves all collectors of destination, and the latest value is replayed to new
     * ones; with WhileSubscribed, the upstream stops when the last collector leaves.
     */
    private val spaceDetails = spaceRepository
        .spaceDetails(destinationSpaceInstanceId)
        .shareIn(
            coroutineScope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    /**
     * Lazy, so the presence lookup only starts once partyDetails or actionType is first used.
     */
    private val userPresence by lazy {
        userPresenceHelper.presence(friendId)
    }

    private val partyDetails by lazy {
        userPresence.map { it?.partyDetails }
    }

    override val displayName = profile.displayName
    override val profilePicture = profile.profilePicture

    /**
     * This notification never carries a push id.
     */
    override val pushId: Nothing? = null

    override val timeout: Duration = NotificationTimeout.VERY_LONG

    /**
     * Branch order matters: the game check comes before the home check, so a home tied to an
     * integrated game shows as PublicGameSpace. For a home, an owner equal to friendId gives
     * TheirHome, and one equal to identity gives YourHome. Any other owner gives SomeoneElsesHome,
     * labelled with the space name. Null details give Unknown.
     */
    override val destination =
        spaceDetails.combine(accountRepository.identity) { spaceDetails, identity ->
            when {
                spaceDetails == null -> Destination.Unknown
                spaceDetails.isAssociatedWithIntegratedGame() ->
                    Destination.PublicGameSpace(spaceName = spaceDetails.name.rawValue)
                spaceDetails.spaceType == SpaceType.HOME -> {
                    when (spaceDetails.ownerId) {
                        friendId -> Destination.TheirHome
                        identity -> Destination.YourHome
                        else -> Destination.SomeoneElsesHome(
                            ownerDisplayName = spaceDetails.name.rawValue
                        )
                    }
                }
                spaceDetails.experienceDetails != null ->
                    Destination.PublicExperienceSpace(spaceName = spaceDetails.name.rawValue)
                else -> Destination.PublicSpace(spaceName = spaceDetails.name.rawValue)
            }
        }

    /**
     * The getter builds a new flow on every access. transformLatest drops the previous joinability
     * collection whenever the friend's party changes. No party gives JOIN; a party that is not
     * joinable without knocking gives KNOCK.
     */
    override val actionType: Flow<ActionType>
        get() = partyDetails.transformLatest { partyDetails ->
            partyDetails?.id?.let { partyId ->
                emitAll(
                    partyRepository.isPartyJoinableWithoutKnocking(partyId).map { isJoinable ->
                        if (isJoinable) ActionType.JOIN else ActionType.KNOCK
                    }
                )
            } ?: emit(ActionType.JOIN)
        }

    override val profileIds: List<AccountId> = listOf(friendId)

    /**
     * Joins using destinationPartyId from the event, not the friend's current party, and falls
     * back to the space instance when the event had no party.
     */
    override fun onJoinTapped() {
        join.executeAsync {
            onActionButtonTapped()
            spaceInstanceJoiner.run {
                if (destinationPartyId == null) {
                    joinBySpaceInstanceId(
                        spaceInstanceId = destinationSpaceInstanceId,
                        fromSpaceTemplateId = null,
                        enteredVia = SpacesSpaceEntered.EnteredVia.FOLLOW_FRIENDS_PROMPT
                    ).requireSuccess()
                } else {
                    joinByPartyId(
                        partyId = destinationPartyId,
                        fromSpaceTemplateId = null,
                        enteredVia = SpacesSpaceEntered.EnteredVia.FOLLOW_FRIENDS_PROMPT
                    ).requireSuccess()
                }
            }
        }
    }

    override fun onKnockTapped() {
        knock.executeAsync {
            onActionButtonTapped()
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
            // Reads the friend's party at tap time. With no party, this returns without knocking,
            // after the tap callback and haptic feedback have already run.
            val partyId = partyDetails.first()?.id ?: return@executeAsync
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    companion object {

        /**
         * Every matching event yields a new instance bound to the same Koin scope.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope
                .get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.FriendLeftSpace>()
                .map { friendLeftEvent ->
                    FollowFriendsNotificationViewModelImpl(
                        scope = scope,
                        friendId = friendLeftEvent.friendId,
                        destinationSpaceInstanceId = friendLeftEvent.destinationSpaceInstanceId,
                        destinationPartyId = friendLeftEvent.destinationPartyId,
                    )
                }
    }
}
