/*
 * Models a notification item for a party whose owner ended it, exposing the owner's display name.
 * Two items are equal when they share a space instance. The companion builds the stream of these
 * items by filtering the repository's notifications and then wrapping each event.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.AccountId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

@OptIn(ExperimentalCoroutinesApi::class)
internal class OwnerEndedPartyViewModelImpl(
	override val scope: Scope,
	private val spaceInstanceId: SpaceInstanceId,
) : InAppNotificationItemViewModelImpl(),
	InAppNotificationViewModel.OwnerEndedPartyViewModel {

	override val pushId: Nothing? = null

	override val timeout: Duration = NotificationTimeout.SHORT

	override val profileIds: List<AccountId> = emptyList()

	/**
	 * This is a getter, so each read calls the repository again instead of reusing one flow.
	 */
	private val spaceDetails get() = spaceRepository.spaceDetails(spaceInstanceId)

	/**
	 * transformLatest cancels the previous name subscription whenever a new owner id arrives. Null
	 * owner ids are passed to the helper too.
	 */
	override val spaceOwnersName: Flow<String> get() = spaceDetails
		.map { it?.ownerId }
		.transformLatest { emitAll(profileViewModelHelper.forAccountId(it).displayName) }

	/**
	 * Only the exact same class with an equal spaceInstanceId counts as equal, which matches the
	 * hashCode below.
	 */
	override fun equals(other: Any?) = (this === other) || (
			(other != null) &&
			(OwnerEndedPartyViewModelImpl::class == other::class) &&
			(other as OwnerEndedPartyViewModelImpl).let {
				(spaceInstanceId == it.spaceInstanceId)
			}
			)

	override fun hashCode() = spaceInstanceId.hashCode()

	companion object {
		fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> = scope
			.get<InAppNotificationRepository>()
			.notifications
			.let(::OwnerEndedPartyEventFlow)
			.let { OwnerEndedPartyViewModelFlow(it, scope) }
			.filterNotNull()
	}
}
