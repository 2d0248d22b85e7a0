/*
 * Wraps a Boolean flow so that collect sends each value through ContactsVisibleCollector, which
 * casts it before the caller receives it.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wrapper for the `isContactsVisible` property
class ContactsVisibleFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> by flow {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ContactsVisibleCollector(collector))
    }
}
