/*
 * Casts each upstream value to Number and forwards its toInt() result, so a Long 5 arrives as 5
 * and a Double 2.9 as 2.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class NumOfMatchesCollector<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as Number).toInt())
    }
}
