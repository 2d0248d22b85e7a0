/*
 * Exposes a display name flow whose collection routes every upstream value through
 * InviteUserDisplayNameMapCollector, so collectors receive the same values.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteUserDisplayNameMapFlow (
    private val flow: Flow<String>,
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(InviteUserDisplayNameMapCollector(collector))
    }
}
