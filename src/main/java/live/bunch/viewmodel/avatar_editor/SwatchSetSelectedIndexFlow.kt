/*
 * Presents an untyped upstream flow as nullable swatch selected indexes through
 * SwatchSetSelectedIndexMapCollector, which is built anew for each collect.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwatchSetSelectedIndexFlow(private val upstream: Flow<Any?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        return upstream.collect(SwatchSetSelectedIndexMapCollector(collector))
    }

}
