/*
 * Forwards each emitted value to a String collector, casting it first, so a non-String value
 * throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class UsersOnBunchPartyItemDisplayNameCollector<T>(private val downstream: FlowCollector<String>): FlowCollector<T>  {
    override suspend fun emit(value: T) {
        return downstream.emit(value as String)
    }
}
