/*
 * Forwards each emitted value downstream as String?, throwing if it is some other non-null type.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class HostNameCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as String?)
}
