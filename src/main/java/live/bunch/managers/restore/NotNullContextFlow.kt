/*
 * Filters an upstream RestoreContext flow through NotNullContextCollector, letting through only
 * contexts whose shouldRestoreSpace check against the shared previous context passes.
 */
package live.bunch.managers.restore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class NotNullContextFlow(
    private val upstream: Flow<RestoreContext>,
    private val previousContext: Ref.ObjectRef<RestoreContext>
) : Flow<RestoreContext> {
    override suspend fun collect(collector: FlowCollector<RestoreContext>) {
        // Each collect runs upstream again with a new wrapper around the same previousContext ref.
        upstream.collect(
            NotNullContextCollector(
                downstream = collector,
                previousContext = previousContext
            )
        )
    }
}
