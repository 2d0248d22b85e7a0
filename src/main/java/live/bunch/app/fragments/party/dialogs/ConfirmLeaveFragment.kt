/*
 * A dialog confirming leaving, built from DialogConfirmLeaveBinding. Its confirm and cancel
 * buttons call ConfirmLeaveViewModel, the same view model that ConfirmEndFragment uses.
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
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel

class ConfirmLeaveFragment : StandardDialogFragment() {
	/**
	 * Set in onCreateView before onViewCreated reads it, so any listener setup must stay after
	 * that point.
	 */
	private var binding: DialogConfirmLeaveBinding by viewLifecycle()

	override val viewModel: ConfirmLeaveViewModel by lazy {
		// A new view model is built per fragment instance from core(), and the fragment's
		// resultProducer() is handed to the factory.
		core().viewModels.confirmLeaveViewModel(resultProducer())
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DialogConfirmLeaveBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Each tap is passed through unchanged, so a repeated tap reaches the view model again.
		binding.confirmButton.setOnClickListener {
			viewModel.onConfirmTapped()
		}

		binding.cancelButton.setOnClickListener {
			viewModel.onCancelTapped()
		}
	}
}
