/*
 * Backs the web view screen. The top bar is built from the same Koin scope and result producer,
 * and the other dependencies are resolved from that scope on first use.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.platform.AudioVolumeHelper
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class WebExperienceViewModelImpl(
    override val scope: Scope,
    resultProducer: NavigationResultProducer<Unit>
) : WebExperienceViewModel, KoinScopeComponent {
    /**
     * The result producer is passed straight through, so the top bar reports results for this web
     * experience.
     */
    override val topBar: TopBarViewModel = TopBarViewModelImpl(scope, webExperienceResultProducer = resultProducer)
    private val audioVolumeHelper: AudioVolumeHelper by inject()
    private val osContext: OsContext by inject()
    private val coroutineScope: CoroutineScope by inject()

    override fun onWebViewViewed() {
        // On other platforms the call does nothing, and on Android it returns before the volume
        // check runs.
        if (osContext.isAndroid) {
            // On Android, music volume is lowered to at most 0.4 while the web view is shown
            coroutineScope.launch {
                // first() waits for one emission and then stops collecting, so a single value is
                // checked: 0.7 is set to 0.4, and 0.3 or 0.4 is left alone.
                val volume = audioVolumeHelper.musicVolume.first()
                if (volume > 0.4f) {
                    audioVolumeHelper.setMusicVolume(0.4f)
                }
            }
        }
    }
}
