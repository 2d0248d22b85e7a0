/*
 * Adapts a stream of nullable profile activity updates into a stream of booleans by wrapping each
 * downstream collector in MusicInfoButtonVisibleCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.status.ProfileActivityUpdate

 class MusicInfoButtonVisibleFlow(private val upstream: Flow<ProfileActivityUpdate?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MusicInfoButtonVisibleCollector(collector))
    }
}
