/*
 * Turns push events into account updates, in-app notifications and navigation. `onAppLaunch`
 * starts two collectors that run only while an identity is signed in: one copies the notification
 * permission into the account's allow-push flag, and the other uploads the latest FCM token held
 * in `token`, which `onTokenReceived` fills. `onPushNotificationReceived` parses a payload and
 * passes it to the repository. `onPushNotificationOpened` records a tap metric and then, on
 * `scope`, waits for a signed-in identity and for initial navigation before acting on the
 * notification type. Each path through it that finishes calls `onComplete` once.
 */
package live.bunch.push

import amplitude.ampli.NotificationsPushTapped
import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.SpacesSpaceEntered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.core.InitialNavigationStatusProvider
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.managers.restore.PushNotificationContext
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.metrics.MetricsTracker
import live.bunch.model.FCMRegistrationToken
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PermissionState
import live.bunch.model.PushNotification
import live.bunch.model.RawPushNotification
import live.bunch.model.chat.ChatId
import live.bunch.network.push.RawPushNotificationParser
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.SpaceInstanceStatusTracker
import live.bunch.repository.push.PushNotificationRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel

/**
 * All coroutines, including the long-lived collectors from `onAppLaunch`, are launched on the
 * injected `scope`, so they run until that scope is cancelled.
 */
class PushNotificationsCoordinatorImpl(
    private val accountRepository: AccountRepository,
    private val spaceRepository: SpaceRepository,
    private val pushNotificationRepository: PushNotificationRepository,
    private val restoreCoordinator: RestoreCoordinator,
    private val permissionsManager: PermissionsManager,
    private val rawPushNotificationParser: RawPushNotificationParser,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val directChatNavigator: DirectChatViewModel.Navigator,
    private val groupChatNavigator: GroupChatViewModel.Navigator,
    private val clubChatNavigator: ClubChatViewModel.Navigator,
    private val initialNavigationStatusProvider: InitialNavigationStatusProvider,
    private val locationProvider: NavigationLocationProvider,
    private val metricsTracker: MetricsTracker,
    private val inAppNotificationHandler: InAppNotificationHandler,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val partyStatusTracker: PartyStatusTracker,
    private val spaceInstanceStatusTracker: SpaceInstanceStatusTracker,
    private val invitedToClubNavigator: InvitedToClubViewModel.Navigator,
    private val contactMatchingCoordinator: ContactMatchingCoordinator,
    private val matchedFriendsNavigator: MatchedFriendsViewModel.Navigator,
    private val scope: CoroutineScope,
) : PushNotificationsCoordinator {

    /**
     * Latest FCM token, null until the first `onTokenReceived`. As a StateFlow it keeps only the
     * newest value and ignores a value equal to the current one. A collector that starts later
     * still gets the current token at once, so a token that arrives before sign-in is uploaded
     * when an identity appears.
     */
    private val token = MutableStateFlow<FCMRegistrationToken?>(null)

    /**
     * Each call launches two new collectors on `scope`, so calling it again would send every
     * update twice.
     */
    fun onAppLaunch() {
        scope.launch {
            // `distinctUntilChanged` keeps a repeated equal identity from restarting the inner
            // flow, and `flatMapLatest` cancels the previous inner flow whenever the identity
            // changes. For example, identity A with permission GRANTED sends true, and a later
            // DENIED sends false; after sign-out nothing is sent until another identity appears.
            accountRepository.identity
                .distinctUntilChanged()
                .flatMapLatest { identity ->
                    if (identity != null) {
                        // Any permission state other than GRANTED is sent as false.
                        permissionsManager.notificationPermissionState
                    } else {
                        // `emptyFlow` emits nothing, so the account flag is not touched while
                        // signed out.
                        emptyFlow()
                    }
                }
                .map { permissionState ->
                    permissionState == PermissionState.GRANTED
                }
                .collect { allowPushNotifications ->
                    accountRepository.setAllowPushNotifications(allowPushNotifications)
                }
        }
        // A change of identity re-subscribes to `token`, and the StateFlow replays its current
        // value, so the same token is uploaded again for each newly signed-in account.
        scope.launch {
            accountRepository.identity
                .distinctUntilChanged()
                .flatMapLatest { identity ->
                    if (identity != null) {
                        // Drops the initial null so no upload happens before a token has been
                        // received.
                        token.filterNotNull()
                    } else {
                        emptyFlow()
                    }
                }
                .collect { token ->
                    accountRepository.updateFcmToken(token)
                }
        }
    }

    /**
     * `tryEmit` on a MutableStateFlow never suspends and always succeeds; a token equal to the
     * stored one triggers no new upload.
     */
    override fun onTokenReceived(token: FCMRegistrationToken) {
        this.token.tryEmit(token)
    }

    /**
     * When the parser returns null, the payload is dropped and the repository is not called.
     */
    override fun onPushNotificationReceived(notification: RawPushNotification) {
        val parsedNotification = rawPushNotificationParser.parse(notification) ?: return
        pushNotificationRepository.onPushNotificationReceived(parsedNotification)
    }

    /**
     * The caller's `onComplete` runs synchronously for unparseable payloads and otherwise later,
     * from the coroutine on `scope`. This method returns before any navigation happens.
     */
    override fun onPushNotificationOpened(notification: RawPushNotification, onComplete: () -> Unit) {
        val parsedNotification = rawPushNotificationParser.parse(notification)
        // The tap is tracked before the null check, so unparseable notifications are still counted
        // and map to UNRECOGNIZED via metricsPushType. the push id comes from the raw data map and
        // is null when "id" is absent or not a String.
        metricsTracker.track(
            NotificationsPushTapped(
                pushType = parsedNotification.metricsPushType,
                pushNotificationId = notification.data["id"] as? String?
            )
        )
        // Returns without launching anything, so the tap metric is the only effect.
        if (parsedNotification == null) {
            onComplete()
            return
        }
        // Everything below runs asynchronously; suspensions here delay `onComplete` until they
        // resume.
        scope.launch {
            // `first()` takes the current identity; a signed-out tap ends here and only signals
            // completion.
            val identity = accountRepository.identity.first() ?: run {
                onComplete()
                return@launch
            }
            // Wait until the initial navigation is complete
            initialNavigationStatusProvider.isInitialNavigationComplete().filter { it }.first()
            // Both enter reasons are set for every notification type, before branching, so any
            // space or party entry this tap leads to is recorded as coming from a push.
            spaceInstanceStatusTracker.setSpaceInstanceEnterReason(SpacesSpaceEntered.EnteredVia.PUSH_NOTIFICATION)
            partyStatusTracker.setPartyEnterReason(PartiesPartyEntered.EnteredVia.PUSH_NOTIFICATION)
            // Some branches call `onComplete` themselves and return early. All others, including
            // the ones that do nothing, fall through to the single `onComplete` at the end.
            when (parsedNotification) {
                is PushNotification.FriendCameOnline -> {
                    // The three friend branches signal completion before navigating to the
                    // profile, unlike the branches that fall through to the end.
                    onComplete()
                    userProfileNavigator.navigateToProfile(
                        parsedNotification.accountId,
                        UserProfileLaunchContext.PUSH_NOTIFICATION
                    )
                    return@launch
                }
                is PushNotification.FriendRequestAccepted -> {
                    onComplete()
                    userProfileNavigator.navigateToProfile(
                        parsedNotification.accountId,
                        UserProfileLaunchContext.PUSH_NOTIFICATION
                    )
                    return@launch
                }
                is PushNotification.FriendRequestReceived -> {
                    onComplete()
                    userProfileNavigator.navigateToProfile(
                        parsedNotification.accountId,
                        UserProfileLaunchContext.PUSH_NOTIFICATION
                    )
                    return@launch
                }

                is PushNotification.InvitedToParty -> {
                    // Invitation-style taps tell the joiner who invited, then pass a context to
                    // the restore coordinator. The context carries the inviter, an invite type and
                    // either a party id or a space instance id.
                    spaceInstanceJoiner.onPushInvitationTapped(parsedNotification.accountId)
                    restoreCoordinator.onPushNotificationOpened(
                        PushNotificationContext(
                            invitingAccount = parsedNotification.accountId,
                            inviteType = InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_PARTY,
                            partyId = parsedNotification.partyId,
                        )
                    )
                }
                is PushNotification.InvitedToSpaceInstance -> {
                    // Same as the party case, but with the space instance id and the
                    // INVITED_TO_SPACE_INSTANCE type.
                    spaceInstanceJoiner.onPushInvitationTapped(parsedNotification.accountId)
                    restoreCoordinator.onPushNotificationOpened(
                        PushNotificationContext(
                            invitingAccount = parsedNotification.accountId,
                            inviteType = InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_SPACE_INSTANCE,
                            spaceInstanceId = parsedNotification.spaceInstanceId,
                        )
                    )
                }
                is PushNotification.PartyKnockAccepted -> {
                    // A knock acceptance is handled like a party invite, using the ACCEPTED_KNOCK
                    // type and the same party id field.
                    spaceInstanceJoiner.onPushInvitationTapped(parsedNotification.accountId)
                    restoreCoordinator.onPushNotificationOpened(
                        PushNotificationContext(
                            invitingAccount = parsedNotification.accountId,
                            inviteType = InvitationExpiredErrorViewModel.InvitationType.ACCEPTED_KNOCK,
                            partyId = parsedNotification.partyId,
                        )
                    )
                }
                is PushNotification.PartyKnocked -> {
                    // Suspends until a current space exists, so `onComplete` waits for that. The
                    // in-app knock event is sent only when the space's breakout party id equals
                    // the notification's party id; otherwise the tap has no effect here.
                    val currentSpace = spaceRepository.currentSpace.filterNotNull().first()
                    val party = currentSpace.breakoutParty?.partyDetails
                    if (party?.id == parsedNotification.partyId) {
                        inAppNotificationHandler.send(
                            InAppNotificationEvent.KnockReceived(
                                senderId = parsedNotification.accountId,
                                partyId = parsedNotification.partyId,
                            )
                        )
                    }
                }
                is PushNotification.PartyJoined -> {
                    // Same current-space wait and party-id match as for a knock; on a match it
                    // sends a joined event carrying the push id.
                    val currentSpace = spaceRepository.currentSpace.filterNotNull().first()
                    val party = currentSpace.breakoutParty?.partyDetails
                    if (party?.id == parsedNotification.partyId) {
                        inAppNotificationHandler.send(
                            InAppNotificationEvent.ParticipantJoinedParty(
                                pushId = parsedNotification.id,
                                accountId = parsedNotification.accountId,
                            )
                        )
                    }
                }
                is PushNotification.PartyLocked -> {
                    // Same party-id match again; the locked event takes the push id, account id
                    // and party id by position.
                    val currentSpace = spaceRepository.currentSpace.filterNotNull().first()
                    val party = currentSpace.breakoutParty?.partyDetails
                    if (party?.id == parsedNotification.partyId) {
                        inAppNotificationHandler.send(
                            InAppNotificationEvent.PartyLocked(
                                parsedNotification.id,
                                parsedNotification.accountId,
                                parsedNotification.partyId,
                            )
                        )
                    }
                }
                is PushNotification.FriendJoinedSpaceInstance,
                is PushNotification.JoinedSpaceInstanceWithFriends -> Unit
                is PushNotification.ChatMessageReceived -> {
                    // A direct chat is keyed by the sender's account id. `first()` reads only
                    // whether that chat is on screen right now.
                    val chatId = ChatId.Direct(parsedNotification.accountId)
                    val isInChat = locationProvider.isUserInLocation(NavigationLocationProvider.Location.Chat(chatId)).first()
                    if (isInChat) {
                        // Returning here also skips the trailing onComplete at the end of the
                        // coroutine, so completion is signalled before returning.
                        onComplete()
                        return@launch
                    }
                    // Navigates only when the user is not already in this chat; completion then
                    // comes from the end of the coroutine.
                    directChatNavigator.navigateToDirectChat(chatId)
                }
                is PushNotification.GroupChatMessageReceived -> {
                    // Group chats are keyed by group id and use the same on-screen check as direct
                    // chats.
                    val chatId = ChatId.Group(parsedNotification.groupId)
                    val isInChat = locationProvider.isUserInLocation(NavigationLocationProvider.Location.Chat(chatId)).first()
                    if (isInChat) {
                        onComplete()
                        return@launch
                    }
                    groupChatNavigator.navigateToGroupChat(chatId)
                }
                is PushNotification.ClubChatMessageReceived -> {
                    // Club chats are keyed by both group id and club id, so the on-screen check
                    // needs both to match.
                    val chatId = ChatId.Club(parsedNotification.groupId, parsedNotification.clubId)
                    val isInChat = locationProvider.isUserInLocation(NavigationLocationProvider.Location.Chat(chatId)).first()
                    if (isInChat) {
                        onComplete()
                        return@launch
                    }
                    clubChatNavigator.navigateToClubChat(chatId)
                }
                is PushNotification.ActivityInClub -> {
                    // Club activity uses the INVITED_TO_CLUB type with only a club id and no
                    // inviting account.
                    restoreCoordinator.onPushNotificationOpened(
                        PushNotificationContext(
                            inviteType = InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_CLUB,
                            clubId = parsedNotification.clubId,
                        )
                    )
                }
                is PushNotification.InvitedToClub -> {
                    // Completion is signalled first, and navigation is launched as a separate
                    // coroutine on `scope`, so this coroutine returns without waiting for the
                    // navigator.
                    onComplete()
                    scope.launch {
                        invitedToClubNavigator.navigateToInvitedToClub(parsedNotification.clubId, parsedNotification.inviterAccountId)
                    }
                    return@launch
                }
                is PushNotification.ClubRoleChanged -> {
                    // A role change builds the same club context as club activity.
                    restoreCoordinator.onPushNotificationOpened(
                        PushNotificationContext(
                            inviteType = InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_CLUB,
                            clubId = parsedNotification.clubId,
                        )
                    )
                }
                is PushNotification.NewProspectMatched,
                is PushNotification.UploadedProspectMatched -> {
                    // Both match types lead to the same coordinator call, which takes no data from
                    // the notification.
                    contactMatchingCoordinator.onNewMatchesPushNotificationOpened()
                }
                is PushNotification.RemovedFromSpaceInstance -> Unit
            }
            // Shared completion for every branch that does not return early.
            onComplete()
        }
    }

    /**
     * Defined on a nullable receiver so the tap metric can be built before the null check in
     * `onPushNotificationOpened`. Each parsed type maps to one push type. A removal from a space
     * instance is reported as KICKED_FROM_SPACE_INSTANCE.
     */
    private val PushNotification?.metricsPushType: NotificationsPushTapped.PushType
        get() = when (this) {
            is PushNotification.FriendCameOnline -> NotificationsPushTapped.PushType.FRIEND_CAME_ONLINE
            is PushNotification.FriendRequestAccepted -> NotificationsPushTapped.PushType.FRIEND_REQUEST_ACCEPTED
            is PushNotification.FriendRequestReceived -> NotificationsPushTapped.PushType.FRIEND_REQUEST_RECEIVED
            is PushNotification.InvitedToParty -> NotificationsPushTapped.PushType.INVITED_TO_PARTY
            is PushNotification.InvitedToSpaceInstance -> NotificationsPushTapped.PushType.INVITED_TO_SPACE_INSTANCE
            is PushNotification.PartyKnocked -> NotificationsPushTapped.PushType.PARTY_KNOCKED
            is PushNotification.PartyKnockAccepted -> NotificationsPushTapped.PushType.PARTY_KNOCK_ACCEPTED
            is PushNotification.PartyLocked -> NotificationsPushTapped.PushType.PARTY_LOCKED
            is PushNotification.PartyJoined -> NotificationsPushTapped.PushType.PARTY_JOINED
            is PushNotification.FriendJoinedSpaceInstance -> NotificationsPushTapped.PushType.FRIEND_JOINED_SPACE_INSTANCE
            is PushNotification.JoinedSpaceInstanceWithFriends -> NotificationsPushTapped.PushType.JOINED_SPACE_INSTANCE_WITH_FRIENDS
            is PushNotification.RemovedFromSpaceInstance -> NotificationsPushTapped.PushType.KICKED_FROM_SPACE_INSTANCE
            is PushNotification.ChatMessageReceived -> NotificationsPushTapped.PushType.CHAT
            is PushNotification.GroupChatMessageReceived -> NotificationsPushTapped.PushType.GROUP_CHAT
            is PushNotification.ClubChatMessageReceived -> NotificationsPushTapped.PushType.CLUB_CHAT
            is PushNotification.InvitedToClub -> NotificationsPushTapped.PushType.INVITED_TO_CLUB
            is PushNotification.ActivityInClub -> NotificationsPushTapped.PushType.CLUB_ACTIVITY
            is PushNotification.ClubRoleChanged -> NotificationsPushTapped.PushType.CLUB_ROLE_CHANGED
            is PushNotification.NewProspectMatched -> NotificationsPushTapped.PushType.NEW_PROSPECT_MATCHED
            is PushNotification.UploadedProspectMatched -> NotificationsPushTapped.PushType.UPLOADED_PROSPECT_MATCHED
            // Reached when the parser returned null for the tapped payload.
            null -> NotificationsPushTapped.PushType.UNRECOGNIZED
        }
}
