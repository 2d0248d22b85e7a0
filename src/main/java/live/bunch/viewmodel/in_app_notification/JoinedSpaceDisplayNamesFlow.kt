/*
 * Presents an untyped source flow as a Flow of string lists. Each collect call collects the source
 * once and hands every element through the copying collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JoinedSpaceDisplayNamesFlow(private val flow: Flow<*>) : Flow<List<String>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // The caller's collector is wrapped directly, so there is no buffering.
        flow.collect(JoinedSpaceDisplayNamesCollector(collector))
    }
}
