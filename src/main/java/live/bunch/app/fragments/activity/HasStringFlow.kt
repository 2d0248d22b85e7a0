/*
 * Maps a flow of optional strings to a flow of flags that tell whether each string is present.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasStringFlow(
    private val upstream: Flow<String?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasStringCollector(collector))
    }
}
