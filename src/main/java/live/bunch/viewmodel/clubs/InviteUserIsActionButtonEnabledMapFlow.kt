/*
 * Presents the action button enabled flow as a new Flow that collects the upstream through
 * InviteUserIsActionButtonEnabledMapCollector on every collect call.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteUserIsActionButtonEnabledMapFlow (
    private val flow: Flow<Boolean>,
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(InviteUserIsActionButtonEnabledMapCollector(collector))
    }
}
