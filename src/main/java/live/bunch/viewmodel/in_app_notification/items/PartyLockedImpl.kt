/*
 * Item view model for one party-locked notification, holding its push id, locker and party.
 * isMyself compares the signed-in identity with the locker, and isRelevant follows the current
 * space to tell whether this party is still locked. The companion emitter turns the repository's
 * notifications into a stream of these items by chaining the filtering and mapping flows of this
 * package.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.PushNotificationId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class PartyLockedImpl(
  override val scope: Scope,
  override val pushId: PushNotificationId?,
  internal val lockerId: AccountId,
  internal val partyId: PartyId
) :
  InAppNotificationItemViewModelImpl(),
  InAppNotificationViewModel.PartyLockedViewModel {

    override val displayName: Flow<String> = profileViewModelHelper
        .forAccountId( accountId = lockerId )
        .displayName

    override val isMyself: Flow<Boolean> = accountRepository.identity.filterNotNull().matchLocker( locked = this )

    override val timeout = NotificationTimeout.SHORT
    /**
     * Items for one party share this key: a partyId with raw value 42 gives "Lock-42", so two lock
     * events for that party fall in one collapse group.
     */
    override val collapseGroup: DiffableKey = DiffableKey( "Lock-${ partyId.rawValue }" )
    override val profileIds: List<AccountId> = listOf( lockerId )

    /**
     * Built once at construction, so each isRelevant call returns the same flow; each collector of
     * it reads currentSpace again.
     */
    private val isRelevantFlow: Flow<Boolean> = spaceRepository.currentSpace
        .isPartyLocked( locked = this )

    override fun isRelevant(): Flow<Boolean> = isRelevantFlow

    companion object {

        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {

            // Resolved from the passed scope on each call to emitter.
            val repository: InAppNotificationRepository = scope.get()

            return repository.notifications
                .inAppEvents()
                .inAppItem( scope = scope )
                .filterNotNull()
        }
    }

    /**
     * Equality ignores scope: two items are equal when push id, party and locker all match, and a
     * null push id equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        return other is PartyLockedImpl &&
            pushId == other.pushId &&
            partyId == other.partyId &&
            lockerId == other.lockerId
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
