package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import live.bunch.model.InAppNotificationEvent

/**
 * Keeps the events of type [E] and turns each into a notification item; a null result stands for
 * an event that makes no item.
 */
inline fun <reified E : InAppNotificationEvent> Flow<InAppNotificationEvent>.convertInAppEvent(
    crossinline convert: (E) -> InAppNotificationItemViewModelImpl?,
): Flow<InAppNotificationItemViewModelImpl?> = filterIsInstance<E>().map { convert(it) }
