/*
 * Wraps an upstream flow so that each collection runs it through SpecialProfilePictureCollector
 * and delivers profile pictures to the caller's collector.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialProfilePictureFlow(
    private val upstream: Flow<Any?>
) : Flow<DiffableProfilePicture?> {
    override suspend fun collect(collector: FlowCollector<DiffableProfilePicture?>) {
        upstream.collect(SpecialProfilePictureCollector(collector))
    }
}
