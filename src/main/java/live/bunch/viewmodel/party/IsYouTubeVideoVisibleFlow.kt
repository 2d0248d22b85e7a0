/*
 * Views a Flow of T as a Flow of Boolean; nothing runs until collect, which collects the source
 * again each time.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsYouTubeVideoVisibleFlow<T>(private val source: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return source.collect(IsYouTubeVideoVisibleCollector(collector))
    }
}
