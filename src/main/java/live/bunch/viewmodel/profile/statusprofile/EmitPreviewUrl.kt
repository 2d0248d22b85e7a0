/*
 * Emits into the caller's flow either the artwork URLs from CurrentSongArtworkUrlFlow over the
 * account's activity updates, or a single null when autoplay is off.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.URL

 suspend fun FlowCollector<URL?>.emitPreviewUrl(
    viewModel: StatusProfileViewModelImpl,
    autoplay: Boolean,
) {
    emitAll(
        if (autoplay) {
            CurrentSongArtworkUrlFlow(viewModel.accountRepository.profileActivityUpdate)
        } else {
            // emitAll finishes after this one null, so the collector receives exactly one value.
            flowOf(null)
        }
    )
}
