/*
 * Wraps a PermissionState flow so that collect sends each value through ContactsStateCollector,
 * which casts it before passing it to the caller's collector.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PermissionState

// Wrapper for the `contactsState` property
class ContactsStateFlow(
    private val flow: Flow<PermissionState>,
) : Flow<PermissionState> by flow {

    override suspend fun collect(collector: FlowCollector<PermissionState>) {
        flow.collect(ContactsStateCollector(collector))
    }
}
