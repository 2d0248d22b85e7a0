/*
 * Casts each upstream value to Boolean and forwards it downstream; a non-Boolean value throws
 * ClassCastException when emitted.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class IsAddFriendLoadingCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as Boolean)
    }
}
