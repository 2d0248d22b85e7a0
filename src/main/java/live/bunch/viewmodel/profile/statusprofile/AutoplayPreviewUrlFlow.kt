/*
 * Turns nullable profile activity updates into a stream of preview URLs; each collection
 * subscribes upstream again through a new AutoplayPreviewUrlCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL
import live.bunch.model.status.ProfileActivityUpdate

 class AutoplayPreviewUrlFlow(private val upstream: Flow<ProfileActivityUpdate?>) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(AutoplayPreviewUrlCollector(collector))
    }
}
