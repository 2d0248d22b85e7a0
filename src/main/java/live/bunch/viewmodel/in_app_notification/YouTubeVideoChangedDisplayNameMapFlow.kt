/*
 * Presents an untyped flow as Flow<String>, leaving the cast of each value to
 * YouTubeVideoChangedDisplayNameMapCollector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YouTubeVideoChangedDisplayNameMapFlow(private val flow: Flow<*>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a new upstream collection through a fresh wrapper.
        flow.collect(YouTubeVideoChangedDisplayNameMapCollector(collector))
    }
}
