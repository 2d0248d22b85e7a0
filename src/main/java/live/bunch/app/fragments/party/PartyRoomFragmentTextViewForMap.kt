/*
 * A string flow built from a nullable string flow, where each null is replaced with the "someone"
 * text from the given context's resources.
 */
package live.bunch.app.fragments.party

import android.content.Context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyRoomFragmentTextViewForMap(
    private val source: Flow<String?>,
    private val context: Context
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection wraps the downstream collector anew, so the source is collected once per
        // collector.
        source.collect(
            PartyRoomFragmentTextViewForMapCollector(
                collector,
                context
            )
        )
    }
}
