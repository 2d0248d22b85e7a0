/*
 * Builds the in-app prompt shown when a friend leaves a space, offering to follow them to where
 * they went. The companion emitter turns each FriendLeftSpace event from the notification
 * repository into a fresh instance. Each instance labels its destination from the shared space
 * details, and joins the friend there on its own executor, calling onActionButtonTapped before
 * any network call.
 */
package live.bunch.viewmodel.in_app_notification.items

import amplitude.ampli.SpacesSpaceEntered
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FollowFriendNotificationViewModelImpl(
    override val scope: Scope,
    private val friendId: AccountId,
    private val destinationSpaceInstanceId: SpaceInstanceId,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.FollowFriendNotificationViewModel {

    /**
     * Hosts the shared spaceDetails flow below.
     */
    private val coroutineScope: CoroutineScope by inject()

    private val profile = profileViewModelHelper.forAccountId(friendId)
    /**
     * Join failures go to the joiner's handler; this prompt carries no invitation.
     */
    private val join = asyncExecutorProvider.newExecutor(
        "Join",
        spaceInstanceJoiner.joinErrorHandler(null, null)
    )

    /**
     * One upstream serves all collectors of the destination flows, and the latest value is
     * replayed to new ones; with WhileSubscribed, the upstream stops when the last collector leaves.
     */
    private val spaceDetails = spaceRepository
        .spaceDetails(destinationSpaceInstanceId)
        .shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    override val displayName = profile.displayName
    override val profilePicture = profile.profilePicture

    /**
     * This notification never carries a push id.
     */
    override val pushId: Nothing? = null

    override val timeout: Duration = NotificationTimeout.LONG

    // Unknown spaces are skipped; a home is named after its space, which the banner turns into
    // "<name>'s home".
    override val destinationName: Flow<String> = spaceDetails.filterNotNull().map { it.name.rawValue }

    override val destinationIsHomeSpace: Flow<Boolean> =
        spaceDetails.filterNotNull().map { it.spaceType == SpaceType.HOME }

    // Only the friend's own home counts; someone else's home shows with its name.
    override val destinationIsTheirHomeSpace: Flow<Boolean> =
        spaceDetails.filterNotNull().map { it.spaceType == SpaceType.HOME && it.ownerId == friendId }

    override val profileIds: List<AccountId> = listOf(friendId)

    override fun onJoinTapped() {
        join.executeAsync {
            onActionButtonTapped()
            spaceInstanceJoiner.joinBySpaceInstanceId(
                instanceId = destinationSpaceInstanceId,
                invitingUser = null,
                reason = SpacesSpaceEntered.EnteredVia.IN_APP_NOTIFICATION
            ).requireSuccess()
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
                    FollowFriendNotificationViewModelImpl(
                        scope = scope,
                        friendId = friendLeftEvent.friendId,
                        destinationSpaceInstanceId = friendLeftEvent.destinationSpaceInstanceId,
                    )
                }
    }
}
