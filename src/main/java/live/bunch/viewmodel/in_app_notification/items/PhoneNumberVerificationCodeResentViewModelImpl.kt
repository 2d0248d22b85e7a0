/*
 * Turns repository notification events into in-app notification view models for resent phone
 * verification codes. The companion emitter reads the repository's notification stream from the
 * Koin scope and narrows it in two passes: first to code-sent events, then to a new view model
 * only when the resend flag is set. Each view model shows briefly and names no profiles.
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

class PhoneNumberVerificationCodeResentViewModelImpl(
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel {

    companion object {
        // Emits a notification only for verification codes that were sent again.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>().notifications
                .transform { event ->
                    if (event is InAppNotificationEvent.PhoneVerificationCodeSent) {
                        // The next transform's unchecked cast relies on this type check passing
                        // nothing else through.
                        emit(event)
                    }
                }.transform { event ->
                    emit(
                        if ((event as InAppNotificationEvent.PhoneVerificationCodeSent).isResend)
                            PhoneNumberVerificationCodeResentViewModelImpl(scope)
                        else null
                    )
                }.filterNotNull()
    }

    override val timeout = NotificationTimeout.SHORT

    /**
     * Typed as Nothing?, so null is the only value it can hold.
     */
    override val pushId: Nothing? = null

    override val profileIds = emptyList<AccountId>()
}
