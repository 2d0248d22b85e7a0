package live.bunch.managers.restore

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Filters contexts against the last one handled, which the downstream collector writes to the
 * shared ref.
 */
internal class NotNullContextCollector(
    private val downstream: FlowCollector<RestoreContext>,
    private val previousContext: Ref.ObjectRef<RestoreContext>
) : FlowCollector<RestoreContext> {
    override suspend fun emit(value: RestoreContext) {
        val restoreContext: RestoreContext = value
        // Forward only contexts that call for a restore compared to the previous one
        if (restoreContext.shouldRestoreSpace(previousContext.element)) {
            downstream.emit(restoreContext)
        }
    }
}
