/*
 * Shows a bottom sheet that lists exit choices as option rows plus a separate cancel button,
 * forwarding every tap to the view model. The view model is created lazily with the result
 * producer and scope. onCreateView inflates the sheet and hides its title. onViewCreated binds the
 * choices flow to the container, turning each choice into a labelled, clickable row, and wires
 * cancel on its own.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindChildren
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetExpandedOverlayUserSettingsBinding
import live.bunch.unicorn.databinding.ViewActionSheetOptionBinding
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel

class HomeExitOptionsFragment : StandardBottomSheetFragment() {
    override val viewModel: HomeExitOptionsViewModel by lazy {
        core().viewModels.homeExitOptionsViewModel(resultProducer(), scope)
    }

    /**
     * Tied to the fragment's view through the view-lifecycle delegate; it is set in onCreateView
     * before onViewCreated reads it.
     */
    private var binding by viewLifecycle<BottomSheetExpandedOverlayUserSettingsBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetExpandedOverlayUserSettingsBinding.inflate(inflater)
        // Hiding the title leaves the sheet showing only the option rows and the cancel button.
        binding.title.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One option row is inflated per choice, in the order the list holds them.
        binding.choicesContainer.bindChildren(
            itemsFlow = viewModel.choices,
            itemToView = { choice ->
                val binding = ViewActionSheetOptionBinding.inflate(layoutInflater)
                when (choice) {
                    // Each row is a single view whose root receives both the label and the click
                    // handler; the inner val binding shadows the fragment's binding inside this
                    // lambda.
                    HomeExitOptionsViewModel.Choice.END_PARTY -> {
                        binding.root.text = getString(R.string.end_the_party)
                        binding.root.setOnClickListener { viewModel.onEndPartyTapped() }
                    }
                    // Any Choice other than these two falls to the else branch and throws
                    // NotImplementedError while the list is being bound.
                    HomeExitOptionsViewModel.Choice.EXPLORE -> {
                        binding.root.text = getString(R.string.party_module_explore_title)
                        binding.root.setOnClickListener { viewModel.onExploreTapped() }
                    }
                    else -> throw NotImplementedError(
                        "Unimplemented reason type: ${HomeExitOptionsViewModel.Choice::class.java.simpleName}"
                    )
                }
                binding.root
            }
        )

        // Cancel is wired outside the bound list, so it keeps working however the choices change.
        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
