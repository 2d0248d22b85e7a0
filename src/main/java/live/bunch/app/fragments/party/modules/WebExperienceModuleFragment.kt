/*
 * Builds the layout through createViewAsync and does all binding in onAsyncViewCreated, once that
 * view exists. There it binds the top bar to the view model's topBar, turns on JavaScript, loads
 * the url from the navigation arguments and reports the view to the view model. The view model is
 * made on first read by the core's webExperience factory, using this fragment's result producer
 * and scope.
 */
package live.bunch.app.fragments.party.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.party.bindViewModel
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetModuleWebExperienceBinding
import live.bunch.viewmodel.party.WebExperienceViewModel

/**
 * Full-height sheet showing an instant web experience (a web game) at the url the navigator
 * passes, under the party's top bar.
 */
class WebExperienceModuleFragment : StandardBottomSheetFragment() {

    private val args: WebExperienceModuleFragmentArgs by navArgs()

    private var binding: BottomSheetModuleWebExperienceBinding by viewLifecycle()

    override val heightRatios = HeightRatios(1f, 1f)

    override val viewModel: WebExperienceViewModel by lazy {
        core().viewModels.webExperience(resultProducer(), scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createViewAsync(R.layout.bottom_sheet_module_web_experience, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        binding = BottomSheetModuleWebExperienceBinding.bind(view)
        binding.topBar.bindViewModel(viewModel.topBar)
        // JavaScript is turned on before loadUrl, so the page's scripts run from the first load.
        binding.instantWebView.settings.javaScriptEnabled = true
        binding.instantWebView.loadUrl(args.urlPath)
        // Called right after loadUrl is issued, not when the page finishes loading, because
        // WebView loads asynchronously.
        viewModel.onWebViewViewed()
    }
}
