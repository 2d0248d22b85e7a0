/*
 * Represents the in-app notice for a lost network connection. The companion emitter narrows the
 * repository's notifications to NetworkDisconnected events and builds one item per event. Each
 * item has an infinite timeout, no push id and no profiles.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import live.bunch.model.AccountId
import live.bunch.platform.NetworkStatusHelper
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NetworkDisconnectedImpl (override val scope: Scope) : InAppNotificationItemViewModelImpl(),
	InAppNotificationViewModel.NetworkDisconnectedViewModel {
	override val pushId = null

	private val networkStatusHelper: NetworkStatusHelper by inject()
	/**
	 * Relevance is connectivity negated: true while disconnected, false once the helper reports a
	 * connection again.
	 */
	private val isRelevantFlow =
		InvertedBooleanFlow(flow = networkStatusHelper.isConnectedToNetwork)

	override val timeout = Duration.INFINITE
	override val profileIds: List<AccountId> = emptyList()

	override fun isRelevant(): Flow<Boolean> = isRelevantFlow

	override fun onDismissGestured() {
		// Nothing
	}

	/**
	 * Any two instances compare equal, and hashCode below agrees, so items built from repeated
	 * events count as duplicates.
	 */
	override fun equals(other: Any?): Boolean {
		return other is NetworkDisconnectedImpl
	}

	override fun hashCode(): Int {
		return NetworkDisconnectedImpl::class.hashCode()
	}

	companion object {
		/**
		 * filterNotNull only narrows the nullable element type, since NetworkDisconnectedFlow
		 * never emits null.
		 */
		fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
			return scope.get<InAppNotificationRepository>().notifications
				.let(::NetworkDisconnectedEventFlow)
				.let {
					NetworkDisconnectedFlow(flow = it, scope = scope)
				}
				.filterNotNull()
		}
	}
}
