/*
 * Re-emits the wrapped Boolean flow unchanged, passing each value through
 * ContinueMigrationVisibleCollector to the caller's collector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContinueMigrationVisibleFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ContinueMigrationVisibleCollector(collector))
    }
}
