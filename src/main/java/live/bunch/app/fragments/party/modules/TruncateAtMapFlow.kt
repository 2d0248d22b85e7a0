/*
 * Exposes a flow of nullable TruncateAt values as a non-null TruncateAt flow by collecting the
 * source through a MappingCollector wrapped around the downstream collector.
 */
package live.bunch.app.fragments.party.modules

import android.text.TextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TruncateAtMapFlow(
    private val flow: Flow<TextUtils.TruncateAt?>,
) : Flow<TextUtils.TruncateAt> {

    override suspend fun collect(collector: FlowCollector<TextUtils.TruncateAt>) {
        flow.collect(MappingCollector(collector))
    }
}
