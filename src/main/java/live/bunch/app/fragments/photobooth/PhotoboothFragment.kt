/*
 * Hosts the photobooth screen: it builds its view model from the app core, tells it the fragment
 * is ready each time it resumes, and sends system back presses to it.
 */
package live.bunch.app.fragments.photobooth

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.core.core
import live.bunch.viewmodel.photobooth.PhotoboothViewModel

class PhotoboothFragment : StandardFragment() {

    override val viewModel: PhotoboothViewModel by lazy { core().viewModels.photoboothViewModel(scope, resultProducer()) }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { viewModel.onBackTapped() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onReadyForUnity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as owner ties the callback to its lifecycle, so it only handles
        // back presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
}
