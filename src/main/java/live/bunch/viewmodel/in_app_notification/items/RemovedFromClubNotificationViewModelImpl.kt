/*
 * Builds the in-app notification item shown when an account is removed from a club. The
 * companion's emitter watches the notification repository's event stream, keeps only
 * removed-from-club events and creates one item per event from its club and account ids. Each item
 * looks up the club's name and the account's display name as flows, and closes on the short
 * timeout.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubId
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RemovedFromClubNotificationViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
    private val accountId: AccountId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.RemovedFromClubNotificationViewModel {

    companion object {

        // Turns every "removed from club" in-app event into a notification item.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>().notifications
                .filterIsInstance<InAppNotificationEvent.RemovedFromClub>()
                .map { event ->
                    RemovedFromClubNotificationViewModelImpl(
                        scope,
                        event.clubId,
                        event.accountId
                    )
                }.filterNotNull()
    }

    override val timeout = NotificationTimeout.SHORT

    /**
     * Typed Nothing?, so this can only ever be null.
     */
    override val pushId: Nothing? =
        null
    override val profileIds =
        emptyList<AccountId>()

    /**
     * Must stay declared above clubName, whose initializer reads it during construction.
     */
    private val clubsRepository: ClubsRepository by inject()

    override val clubName: Flow<String?> =
        clubsRepository.clubDetails(clubId).map {
            // Emits null rather than failing when the club details or their profile are missing.
            it?.profile?.name
        }

    override val displayName =
        profileViewModelHelper.forAccountId(accountId).displayName
}
