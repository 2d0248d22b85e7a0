/*
 * Shows a full-width dialog that the user cannot cancel, with one acknowledgement button. The
 * button forwards taps to the view model and shows that model's loading state. The view model is
 * built lazily from the app core with this dialog's result producer. The binding is stored through
 * a view-lifecycle delegate in onCreateView, so onViewCreated can read it.
 */
package live.bunch.app.fragments.safety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindLoading
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogTosWarningBinding
import live.bunch.viewmodel.safety.TosWarningViewModel

class TosWarningFragment : StandardDialogFragment() {

    private var binding: DialogTosWarningBinding by viewLifecycle()

    override val occupyFullWidth = true

    override val viewModel: TosWarningViewModel by lazy {
        core().viewModels.tosWarningViewModel(resultProducer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogTosWarningBinding.inflate(inflater).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, so it stays open until it
        // is closed in code.
        isCancelable = false

        binding.acknowledgementButton.bindLoading(viewModel.isLoading)
        binding.acknowledgementButton.setOnClickListener { viewModel.onUnderstandTapped() }
    }
}
