/*
 * Shows a transparent bottom sheet listing each experiment's name and current value. The view
 * model's items flow drives the recycler view, and each row binds its item's name and value
 * streams into its own inflated row binding.
 */
package live.bunch.app.fragments.development

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemExperimentBinding
import live.bunch.unicorn.databinding.BottomSheetExperimentsViewerBinding
import live.bunch.viewmodel.development.ExperimentsViewerViewModel

class ExperimentsViewerFragment : StandardBottomSheetFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it must be assigned before the list is
     * bound.
     */
    private var binding by viewLifecycle<BottomSheetExperimentsViewerBinding>()

    /**
     * Built lazily from the core's view model factory with this fragment's scope on first access,
     * which here is in onViewCreated.
     */
    override val viewModel by lazy { core().viewModels.experimentsViewer(scope) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetExperimentsViewerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
        binding.itemsRecyclerView.bindItems(
            items = viewModel.items,
        ) {
            // The only row type, for experiment items; the lambda's binding parameter shadows the
            // fragment's binding field.
            addViewType(
                ExperimentsViewerViewModel.ExperimentItemViewModel::class,
                { parent, inflater -> AdapterItemExperimentBinding.inflate(inflater, parent, false) },
                bindView = { item, binding ->
                    binding.nameTextView.bindText(item.name)

                    // A missing experiment value is shown as a readable placeholder
                    binding.valueTextView.bindText(
                        textFlow = item.value.map { it ?: getString(R.string.development_null) }
                    )
            })
        }
    }
}
