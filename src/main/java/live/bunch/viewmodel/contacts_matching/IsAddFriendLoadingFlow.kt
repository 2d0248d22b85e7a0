/*
 * Exposes any flow as a Flow<Boolean>. Each collect runs the source again, through an
 * IsAddFriendLoadingCollector that wraps the caller's collector.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsAddFriendLoadingFlow<T>(
    private val source: Flow<T>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IsAddFriendLoadingCollector<T>(collector)
        )
    }
}
