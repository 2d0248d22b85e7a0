/*
 * Turns invitation-sent events from the in-app notification repository into notification item view
 * models. The companion's emitter is the entry point. It looks up the repository in the given Koin
 * scope and keeps only events about a remote user being invited. It then builds one
 * InvitationSentImpl per event, carrying that user's id.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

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

/**
 * The scope is the same one handed to emitter, and it is exposed through the overridden property.
 */
class InvitationSentImpl(
    override val scope: Scope,
    private val invitedUserId: AccountId
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.InvitationSentViewModel {
    /**
     * Typed Nothing?, so pushId can only ever be null for this item.
     */
    override val pushId: Nothing? = null

    override val timeout: Duration = NotificationTimeout.SHORT

    /**
     * Exactly one profile is listed, the invited user, so a single-id list is built once at
     * construction.
     */
    override val profileIds: List<AccountId> = listOf(invitedUserId)

    // Two notifications are the same when they are about the same invited user
    override fun equals(other: Any?): Boolean =
        other is InvitationSentImpl && invitedUserId == other.invitedUserId

    override fun hashCode(): Int = super.hashCode()

    companion object {
        // The first transform drops every other event kind, which is why the cast in the second
        // transform cannot fail. Each surviving event yields exactly one new item, so two
        // invitations for the same user give two items that compare equal.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> = scope.get<InAppNotificationRepository>()
            .notifications
            .transform<InAppNotificationEvent, InAppNotificationEvent> { notification ->
                if (notification is InAppNotificationEvent.InvitationSentToRemoteUser) emit(notification)
            }.transform<InAppNotificationEvent, InAppNotificationItemViewModelImpl> { invitationSent ->
                emit(
                    InvitationSentImpl(
                        scope,
                        (invitationSent as InAppNotificationEvent.InvitationSentToRemoteUser).invitedUserId
                    )
                )
            }.filterNotNull()
    }
}
