/*
 * Turns invited-to-space-instance notification events into notification items that show the
 * inviter's profile picture and name. Tapping the action joins that space instance through a named
 * executor. The alternative behavior opens the inviter's profile unless a breakout party is active
 * in the current space. The companion emitter builds one item per matching event from the
 * repository's notification stream.
 */
package live.bunch.viewmodel.in_app_notification.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyStatus
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InvitedToSpaceInstanceImpl(
    override val scope: Scope,
    private val inviterId: AccountId,
    private val spaceInstanceId: SpaceInstanceId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.InvitedToSpaceInstanceViewModel {

    override val pushId = null

    /**
     * The inviter's profile is looked up once at construction, and the picture and name below read
     * from that same helper result.
     */
    private val profile = profileViewModelHelper.forAccountId(inviterId)
    override val profilePicture = profile.profilePicture
    override val displayName = profile.displayName
    override val profileIds = listOf(inviterId)
    override val timeout = NotificationTimeout.LONG

    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()

    /**
     * Join failures go to an error handler built for this invitation type and inviter.
     */
    private val join: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("Join", spaceInstanceJoiner.joinErrorHandler(
                InvitationExpiredErrorViewModel.InvitationType.INVITED_TO_SPACE_INSTANCE, inviterId
        ))

    /**
     * The join runs after onActionButtonTapped inside the executor, and its result passes through
     * requireSuccess there, so the handler above sees the outcome.
     */
    override fun onLeaveAndJoinTapped() {
        join.executeAsync {
            onActionButtonTapped()
            spaceInstanceJoiner
                .joinBySpaceInstanceId(spaceInstanceId, inviterId, SpacesSpaceEntered.EnteredVia.IN_APP_NOTIFICATION)
                .requireSuccess()
        }
    }

    /**
     * Two items count as equal when both the inviter and the space instance match, whatever their
     * other state.
     */
    override fun equals(other: Any?): Boolean = other is InvitedToSpaceInstanceImpl &&
        inviterId == other.inviterId && spaceInstanceId == other.spaceInstanceId

    override fun hashCode() = super.hashCode()

    /**
     * A null current space gives a null status, which is not ACTIVE, so the profile still opens
     * and true is returned.
     */
    override suspend fun triggerAlternativeBehavior(): Boolean {
        val space = spaceRepository.currentSpace.first()
        val breakoutParty = space?.breakoutParty

        if (breakoutParty?.partyDetails?.status == PartyStatus.ACTIVE) {
            // Do not navigate to profile if there is an ongoing breakout party in this space
            return false
        }

        userProfileNavigator.navigateToProfile(inviterId, UserProfileLaunchContext.INVITATION)
        return true
    }

    companion object {

        /**
         * The repository is resolved once, when emitter is called. Each collection of the returned
         * flow collects the notifications afresh, and other event kinds produce nothing.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val notifications = scope.get<InAppNotificationRepository>().notifications
            return flow {
                notifications.collect {
                    when (it) {
                        is InAppNotificationEvent.InvitedToSpaceInstance ->
                            emit(InvitedToSpaceInstanceImpl(
                                    scope, it.inviterId, it.spaceInstanceId))
                        else -> Unit
                    }
                }
            }
        }
    }
}
