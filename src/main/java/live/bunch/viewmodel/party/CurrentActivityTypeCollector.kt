/*
 * Forwards each upstream value cast to ActivityType?; null is forwarded as is, and any other type
 * throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.activity.ActivityType

class CurrentActivityTypeCollector(private val downstream: FlowCollector<ActivityType?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as ActivityType?)
    }
}
