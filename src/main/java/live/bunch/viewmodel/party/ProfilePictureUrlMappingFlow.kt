/*
 * Each collect subscribes to the source through a ProfilePictureUrlMappingCollector, so the
 * collector gets exactly the URLs the source emits.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ProfilePictureUrlMappingFlow(
    private val source: Flow<URL>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        source.collect(ProfilePictureUrlMappingCollector(collector))
    }
}
