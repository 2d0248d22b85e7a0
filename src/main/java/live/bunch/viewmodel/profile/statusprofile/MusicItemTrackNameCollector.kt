/*
 * Adapts a downstream String collector so upstream values reach it one at a time, with each emit
 * suspending until the downstream finishes handling it.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each track name through to the downstream collector unchanged.
 */
class MusicItemTrackNameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
