/*
 * Wraps a flow of nullable display names so collectors only ever receive non-null strings.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DisplayNameMappedFlow(
    private val upstream: Flow<String?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A null name is emitted as an empty string.
        upstream.collect { displayName ->
            collector.emit(displayName.orEmpty())
        }
    }
}
