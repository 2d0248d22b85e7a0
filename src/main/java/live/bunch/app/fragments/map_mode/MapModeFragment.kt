/*
 * Hosts map mode for one space. The space id from the navigation arguments feeds a lazily built
 * view model, each resume signals readiness for Unity, and the system back press goes to the view
 * model.
 */
package live.bunch.app.fragments.map_mode

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.core.core
import live.bunch.model.space.SpaceId
import live.bunch.viewmodel.space.map_mode.MapModeViewModel

class MapModeFragment : StandardFragment() {
    private val args: MapModeFragmentArgs by navArgs()

    override val viewModel: MapModeViewModel by lazy {
        core().viewModels.mapModeViewModel(SpaceId(args.spaceId), scope, resultProducer())
    }

    /**
     * Enabled from the start and tied to this fragment's lifecycle, so each back press reaches
     * onBackTapped while the fragment is started.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackTapped()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen sends the readiness signal again.
        viewModel.onReadyForUnity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
}
