/*
 * Supplies the in-app notification item that asks the user to return home to customize a space.
 * This item carries no push id and no profiles, and it uses the short timeout. Its companion
 * emitter resolves the repository from the Koin scope and maps matching events into instances.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.in_app_notification.convertInAppEvent

import org.koin.core.scope.Scope

class ReturnHomeToCustomizeSpaceViewModelImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel {

    /**
     * Typed Nothing? so the only possible value is null.
     */
    override val pushId: Nothing? = null

    override val timeout: Duration = NotificationTimeout.SHORT

    override val profileIds: List<AccountId> = emptyList()

    /**
     * Instances hold no distinguishing data, so any two compare equal regardless of identity.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReturnHomeToCustomizeSpaceViewModelImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {

        // Turns each ReturnHomeToCustomizeSpace event from the repository into a new view model.
        fun emitter(
            scope: Scope
        ): Flow<InAppNotificationItemViewModelImpl> {
            // The repository is looked up once per emitter call.
            return scope
                .get<InAppNotificationRepository>()
                .notifications
                .convertInAppEvent<InAppNotificationEvent.ReturnHomeToCustomizeSpace> {
                    // Each instance receives the same scope the emitter was given.
                    ReturnHomeToCustomizeSpaceViewModelImpl(scope)
                }
                .filterNotNull()
        }
    }
}
