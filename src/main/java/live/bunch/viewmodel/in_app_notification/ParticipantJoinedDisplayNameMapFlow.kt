/*
 * Views an untyped flow as Flow<String?>. Every collect call collects the source again through the
 * casting collector, and a failed cast ends that collection.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantJoinedDisplayNameMapFlow(private val flow: Flow<Any?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ParticipantJoinedDisplayNameMapCollector(collector))
    }
}
