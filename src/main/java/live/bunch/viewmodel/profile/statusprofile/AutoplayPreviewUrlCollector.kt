/*
 * Maps each incoming value to its song's preview URL, emitting null when the update or its song is
 * missing; a value that is not a ProfileActivityUpdate makes the cast throw.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL
import live.bunch.model.status.ProfileActivityUpdate

 class AutoplayPreviewUrlCollector<T>(private val collector: FlowCollector<URL?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ProfileActivityUpdate?)?.song?.previewUrl)
    }
}
