/*
 * Shows a confirm-or-cancel dialog for leaving and passes each button tap to a view model. The
 * view model is built lazily from the app core, using this fragment's scope and result producer,
 * so it only exists once something first reads it.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogConfirmLeaveBinding
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeavePhotoboothViewModel

class ConfirmLeavePhotoboothFragment : StandardDialogFragment() {

    /**
     * The binding is tied to the view lifecycle. onCreateView must assign it before onViewCreated
     * reads it to attach listeners.
     */
    private var binding : DialogConfirmLeaveBinding by viewLifecycle()

    /**
     * The view model is created only on first access, which happens when a button is tapped.
     */
    override val viewModel: ConfirmLeavePhotoboothViewModel by lazy{ core().viewModels.confirmLeavePhotoboothViewModel(scope, resultProducer()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogConfirmLeaveBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners only forward the tap. What confirm or cancel leads to is decided by the
        // view model.
        binding.confirmButton.setOnClickListener{
            viewModel.onConfirmTapped()
        }

        binding.cancelButton.setOnClickListener{
            viewModel.onCancelTapped()
        }
    }
}
