/*
 * Shows a dialog with its own inflated layout and two buttons, confirm and cancel, each passing
 * its tap to the view model. The layout binding is created in onCreateView and its buttons are
 * wired in onViewCreated, so the binding must exist before the listeners are attached.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogConfirmLeaveSpaceExperienceBinding
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel

class ConfirmLeaveSpaceExperienceFragment : StandardDialogFragment() {
    /**
     * Created lazily on first access from the shared core factory, receiving this fragment's
     * result producer.
     */
    override val viewModel: ConfirmLeaveSpaceExperienceViewModel by lazy {
        core()
            .viewModels
            .confirmLeaveSpaceExperienceViewModel(resultProducer())
    }

    /**
     * Held through the view-lifecycle delegate, so it belongs to the fragment's view; it is
     * assigned in onCreateView and read in onViewCreated.
     */
    private var binding by viewLifecycle<DialogConfirmLeaveSpaceExperienceBinding>()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the container argument goes unused here.
        binding = DialogConfirmLeaveSpaceExperienceBinding.inflate(inflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener { viewModel.onConfirmTapped() }
        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
