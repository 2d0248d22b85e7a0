/*
 * Shows a bottom sheet of YouTube information whose terms-of-service and privacy-policy buttons
 * forward taps to the view model. The view is inflated in onCreateView and stored in a binding
 * field. onViewCreated then reads that binding to attach the click listeners, so the binding must
 * be assigned before onViewCreated runs. The view model comes lazily from the core factory, using
 * this fragment's result producer and scope.
 */
package live.bunch.app.fragments.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetYoutubeInfoBinding
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel

class YouTubeInfoFragment : StandardBottomSheetFragment() {
    override val viewModel: YouTubeInfoViewModel by lazy {
        core().viewModels.youTubeInfo(
            resultProducer = resultProducer(),
            scope = scope
        )
    }

    /**
     * Held through the viewLifecycle delegate rather than a plain field, and only valid once
     * onCreateView has assigned it.
     */
    private var binding: BottomSheetYoutubeInfoBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the sheet's root is not attached to a parent here.
        binding = BottomSheetYoutubeInfoBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Listeners are set after super so the base bottom sheet finishes its own view setup first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap only forwards to the view model, so no navigation happens in this fragment.
        binding.termsOfServiceButton.setOnClickListener {
            viewModel.onTermsOfServiceTapped()
        }

        binding.privacyPolicyButton.setOnClickListener {
            viewModel.onPrivacyPolicyTapped()
        }
    }
}
