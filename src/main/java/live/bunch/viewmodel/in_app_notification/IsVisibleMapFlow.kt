/*
 * Presents an untyped flow as Flow<Boolean>, leaving the cast of each value to
 * IsVisibleMapCollector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsVisibleMapFlow(private val flow : Flow<*>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the caller's collector afresh and starts a new upstream
        // collection.
        flow.collect(IsVisibleMapCollector(collector))
    }
}
