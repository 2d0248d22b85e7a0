/*
 * Re-emits each upstream value downstream as a String, unchanged.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class UsernameMappedCollector<T>(
    private val to: FlowCollector<String>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A null or non-String value makes this cast throw and ends collection.
        to.emit(value = value as String)
    }
}
