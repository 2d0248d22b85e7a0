/*
 * Hosts the avatar shuffler screen. It builds its view model from an optional final destination
 * carried in the navigation arguments, swallows back presses while the fragment is started, and
 * binds the layout to the view model's loading flows. Taps on the randomize button go to the view
 * model, and a combined busy flag shows the loading overlay while hiding that button. Each resume
 * calls onReadyForUnity on the view model.
 */
package live.bunch.app.fragments.shuffler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.core.core
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.unicorn.databinding.FragmentAvatarShufflerBinding
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel

class AvatarShufflerFragment : StandardFragment() {

    private val args: AvatarShufflerFragmentArgs by navArgs()
    private var binding: FragmentAvatarShufflerBinding by viewLifecycle()

    /**
     * Lazy, so the arguments and scope are first read on first use in onViewCreated; a null
     * serialized destination gives the factory a null FinalDestination.
     */
    override val viewModel: AvatarShufflerViewModel by lazy {
        val finalDestination =
            args.serializedFinalDestination?.let { FinalDestination.fromBundle(it) }
        core().viewModels.avatarShufflerViewModel(finalDestination, scope)
    }

    // Consumes back presses while this fragment is active.
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started, and the dispatcher removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAvatarShufflerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.randomizeButton.setOnClickListener { viewModel.onRandomizeTapped() }

        // Busy when either flow is true, for example continue false and screen true gives true, so
        // the overlay shows and the randomize button hides.
        val isBusy = combine(
            viewModel.isContinueLoading,
            viewModel.isScreenLoading,
        ) { isContinueLoading, isScreenLoading ->
            isContinueLoading || isScreenLoading
        }
        binding.loadingOverlay.bindVisible(isBusy)
        binding.randomizeButton.bindVisible(isBusy.map { !it })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so the view model can get
        // this call more than once.
        viewModel.onReadyForUnity()
    }
}
