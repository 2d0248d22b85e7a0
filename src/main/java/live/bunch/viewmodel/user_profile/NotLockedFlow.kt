/*
 * Each collect wraps the caller's collector in NotLockedCollector, so null or false upstream
 * values arrive downstream as true.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotLockedFlow(
    private val flow: Flow<Boolean?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NotLockedCollector(collector))
    }
}
