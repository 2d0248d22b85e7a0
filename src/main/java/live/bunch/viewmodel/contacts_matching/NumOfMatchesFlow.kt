/*
 * Exposes any flow as a Flow<Int>. Each collect runs the source through a NumOfMatchesCollector
 * that converts every numeric value to Int.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NumOfMatchesFlow<T>(
    private val source: Flow<T>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            NumOfMatchesCollector<T>(collector)
        )
    }
}
