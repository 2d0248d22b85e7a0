/*
 * Shows an in-app notification when a participant joins a party. The companion emitter reads the
 * repository's notification flow from the Koin scope, keeps only ParticipantJoinedParty events and
 * wraps each event in an instance that carries its account id. Each instance derives its display
 * name flow and its profile list from that id, and equality depends on the id alone.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class ParticipantJoinedPartyViewModelImpl : InAppNotificationItemViewModelImpl,
    InAppNotificationViewModel.ParticipantJoinedPartyViewModel {

    override val pushId = null
    override val scope: Scope
    private val accountId: AccountId
    override val displayName: Flow<String>
    override val timeout = NotificationTimeout.SHORT

    /**
     * Always a one-element list holding the joining account.
     */
    override val profileIds: List<AccountId>

    constructor(scope: Scope, accountId: AccountId) : super() {
        this.scope = scope
        this.accountId = accountId
        // The display name comes from the inherited profileViewModelHelper for this account, as a
        // flow rather than a fixed string.
        displayName = profileViewModelHelper.forAccountId(accountId).displayName
        profileIds = listOf(accountId)
    }

    /**
     * Scope is ignored, so two items for the same account compare equal even when built in
     * different scopes.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParticipantJoinedPartyViewModelImpl &&
                accountId == other.accountId
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {

        // Turns every "participant joined party" event into a notification item.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>().notifications
                .transform<InAppNotificationEvent, InAppNotificationEvent> { value ->
                    if (value is InAppNotificationEvent.ParticipantJoinedParty) {
                        emit(value)
                    }
                }
                .transform<InAppNotificationEvent, InAppNotificationItemViewModelImpl?> { value ->
                    val viewModel = ParticipantJoinedPartyViewModelImpl(
                        scope,
                        (value as InAppNotificationEvent.ParticipantJoinedParty).accountId,
                    )
                    emit(viewModel)
                }
                .filterNotNull()
        }
    }
}
