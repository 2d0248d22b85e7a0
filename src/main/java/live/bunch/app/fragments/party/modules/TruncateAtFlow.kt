/*
 * Converts a Boolean flow into truncation modes lazily: nothing runs until it is collected, and
 * each collection reads the source through a new TruncateAtCollector.
 */
package live.bunch.app.fragments.party.modules

import android.text.TextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TruncateAtFlow(private val source: Flow<Boolean>) : Flow<TextUtils.TruncateAt> {

    override suspend fun collect(collector: FlowCollector<TextUtils.TruncateAt>) {
        source.collect(TruncateAtCollector(collector))
    }
}
