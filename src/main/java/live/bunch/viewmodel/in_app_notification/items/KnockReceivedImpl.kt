/*
 * Turns knock events from the notification repository into in-app notification items, each tied to
 * one sender and one party. Each item shows the sender's picture and name through a profile
 * controller. Accepting runs on a background executor: it first records the action tap, then
 * accepts the sender's knock through the party repository. Equality depends only on sender and
 * party.
 */
package live.bunch.viewmodel.in_app_notification.items

import live.bunch.model.PushNotificationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyId
import live.bunch.model.ProfilePicture
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.scope.Scope
import kotlin.time.Duration

internal class KnockReceivedImpl(
    override val scope: Scope,
    private val senderId: AccountId,
    private val partyId: PartyId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.KnockReceivedViewModel {

    companion object {

        // Turns each received knock event into a notification item
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.KnockReceived>()
                .map { KnockReceivedImpl(scope, it.senderId, it.partyId) }
        }

    }

    override val profileIds: List<AccountId> = emptyList()

    override val pushId: PushNotificationId? = null

    private val profile: ProfileViewModelHelper.UserController = profileViewModelHelper.forAccountId(senderId)

    /**
     * Failures in accept tasks, including an unsuccessful response rejected by requireSuccess, go
     * to the default error handler.
     */
    private val accept = asyncExecutorProvider.newExecutor("Accept", fallbackToDefaultErrorHandler())

    override val profilePicture: Flow<ProfilePicture> = profile.profilePicture

    override val displayName: Flow<String> = profile.displayName

    override val timeout: Duration = NotificationTimeout.LONG

    override fun onAcceptTapped() {
        accept.executeAsync {
            // Called before the network request, so the tap is recorded even when accepting the
            // knock fails.
            onActionButtonTapped()
            partyRepository.acceptPartyKnock(senderId).requireSuccess()
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other is KnockReceivedImpl
            && this.senderId == other.senderId
            && this.partyId == other.partyId)
    }

    /**
     * Uses the same two fields as equals, so items that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        return 31 * senderId.hashCode() + partyId.hashCode()
    }

}
