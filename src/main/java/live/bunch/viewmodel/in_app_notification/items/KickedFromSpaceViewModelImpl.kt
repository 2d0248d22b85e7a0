/*
 * Turns kick-from-space notification events into item view models that expose the space's type,
 * name and owner's display name as flows. The companion emitter watches the repository's
 * notification stream and builds one instance per KickedFromSpace event, sharing the given Koin
 * scope. Each instance asks spaceRepository for the space details once and derives every exposed
 * flow from that single flow. Equality and hashing depend only on the kicker's account id.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class KickedFromSpaceViewModelImpl(
    override val scope: Scope,
    spaceInstanceId: SpaceInstanceId,
    private val kickerAccountId: AccountId,
) : InAppNotificationViewModel.KickedFromSpaceViewModel, InAppNotificationItemViewModelImpl() {

    /**
     * The kicker is the only profile this notification refers to.
     */
    override val profileIds: List<AccountId> = listOf(kickerAccountId)

    override val pushId: Nothing? = null

    override val timeout: Duration = NotificationTimeout.SHORT

    /**
     * The space instance id is not compared, so kicks by the same account from two different
     * spaces count as equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other is KickedFromSpaceViewModelImpl
        && kickerAccountId == other.kickerAccountId

    override fun hashCode(): Int = kickerAccountId.hashCode()

    /**
     * Built once at construction from the inherited repository, so the getters below all read the
     * same source flow.
     */
    private val spaceDetails: Flow<SpaceDetails?> =
        spaceRepository.spaceDetails(spaceInstanceId)

    /**
     * Each access to a getter builds a new mapped flow; null details give a null type.
     */
    override val spaceType: Flow<SpaceType?>
        get() = spaceDetails
            .map { it?.spaceType }

    override val spaceName: Flow<String?>
        get() = spaceDetails
            .map { it?.name?.rawValue }

    override val spaceOwnersName: Flow<String>
        get() = spaceDetails
            .map { it?.ownerId }
            .flatMapLatest {
                profileViewModelHelper
                    .forAccountId(it)
                    .displayName
            }

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>()
                .notifications
                .filter { it is InAppNotificationEvent.KickedFromSpace }
                .map {
                    // This cast cannot fail, because the filter above only passes KickedFromSpace
                    // events.
                    it as InAppNotificationEvent.KickedFromSpace
                    KickedFromSpaceViewModelImpl(
                        scope,
                        it.spaceInstanceId,
                        it.kickerAccountId
                    )
                }
                .filterNotNull()
    }
}
