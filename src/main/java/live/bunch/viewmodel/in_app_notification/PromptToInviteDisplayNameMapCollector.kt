/*
 * Casts each upstream value to String? before emitting it downstream. Null passes, and other types
 * throw ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class PromptToInviteDisplayNameMapCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String?)
    }
}
