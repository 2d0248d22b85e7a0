/*
 * Types the untyped source as display names; the source runs only when collect is called, and a
 * non-String value throws ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestReceivedDisplayNameFlow(
    internal val source: Flow<*>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(RequestReceivedDisplayNameCollector<Any?>(collector))
    }
}
