/*
 * Shows a full-width dialog of internal developer actions. onCreateView inflates the layout
 * binding, and onViewCreated then wires its three buttons. Each button only forwards its tap to
 * the view model, which decides what crashing, exporting logs or disabling developer mode does.
 */
package live.bunch.app.fragments.development

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogInternalOptionsBinding
import live.bunch.viewmodel.development.InternalOptionsViewModel

class InternalOptionsFragment : StandardDialogFragment() {

    /**
     * Delegated to viewLifecycle, so it must be assigned in onCreateView before onViewCreated
     * reads it to attach listeners.
     */
    private var binding: DialogInternalOptionsBinding by viewLifecycle()

    override val viewModel: InternalOptionsViewModel by lazy {
        core().viewModels.internalOptionsViewModel(resultProducer())
    }

    override val occupyFullWidth: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the returned root is attached by the framework
        // instead.
        binding = DialogInternalOptionsBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forceCrashButton.setOnClickListener {
            viewModel.onForceCrashTapped()
        }

        binding.exportLogsButton.setOnClickListener {
            viewModel.onExportLogsTapped()
        }

        binding.disableDevModeButton.setOnClickListener {
            viewModel.onDisableDeveloperModeTapped()
        }
    }
}
