/*
 * Presents an untyped source flow as a Flow of String. Each collect call collects the source once
 * and casts each element before the caller sees it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class KickedFromSpaceSpaceNameFlow(private val flow: Flow<*>) : Flow<String> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emissions go through unbuffered in the caller's coroutine.
        flow.collect(KickedFromSpaceSpaceNameCollector(collector))
    }
}
