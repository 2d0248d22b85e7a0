/*
 * Shows a bottom sheet with the BottomSheetAboutClubsBinding layout and hands each apply-button
 * tap to AboutClubsViewModel, which is built from the core view-model factory.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetAboutClubsBinding
import live.bunch.viewmodel.clubs.AboutClubsViewModel

class AboutClubsFragment : StandardBottomSheetFragment() {
    /**
     * Built on first read from the fragment's scope and resultProducer(), so it must not be read
     * before those are available.
     */
    override val viewModel: AboutClubsViewModel by lazy {
        core().viewModels.aboutClubs(scope, resultProducer())
    }

    private var binding by viewLifecycle<BottomSheetAboutClubsBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned here so that onViewCreated can read the binding afterwards.
        binding = BottomSheetAboutClubsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // The fragment only forwards the tap and does nothing else on it.
        binding.applyButton.setOnClickListener {
            viewModel.onApplyTapped()
        }
    }
}
