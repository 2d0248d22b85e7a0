/*
 * Re-emits each Boolean from the source flow, collecting it through MemberCountTitleCollector so
 * the values reach the caller unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberCountTitleFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(MemberCountTitleCollector(collector))
}
