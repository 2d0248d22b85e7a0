/*
 * Exposes any flow as a Flow<String>. Each collect runs the source through a
 * FirstMatchedNameCollector that casts every value to String.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FirstMatchedNameFlow<T>(
    private val source: Flow<T>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            FirstMatchedNameCollector<T>(collector)
        )
    }
}
