/*
 * Forwards each String it receives to the wrapped collector unchanged, suspending as that
 * collector does.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class ContactsNameCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
