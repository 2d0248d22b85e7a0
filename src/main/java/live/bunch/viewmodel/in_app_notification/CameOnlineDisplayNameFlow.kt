/*
 * Re-collects the untyped source on each collect, casting every value to a display name;
 * non-String values throw ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameOnlineDisplayNameFlow(
    internal val source: Flow<*>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(CameOnlineDisplayNameCollector<Any?>(collector))
    }
}
