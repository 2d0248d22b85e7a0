/*
 * Casts each upstream value to String and forwards it downstream; a non-String value throws
 * ClassCastException when emitted.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class FirstMatchedNameCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
