/*
 * Re-types an untyped upstream as Flow<Boolean>: each collect runs upstream through a new
 * MusicButtonSelectedMusicVisibleCollector, so the cast happens per emitted value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicButtonSelectedMusicVisibleFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MusicButtonSelectedMusicVisibleCollector(collector))
    }
}
