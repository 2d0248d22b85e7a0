/*
 * A dialog that confirms ending, with a confirm button and a cancel button wired to view model
 * calls. It uses the same view model type and factory call as ConfirmLeaveFragment, and differs
 * only in its layout binding.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogConfirmEndBinding
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel

class ConfirmEndFragment : StandardDialogFragment() {
	private var binding: DialogConfirmEndBinding by viewLifecycle()

	/**
	 * Created lazily on the first access, which here is a button tap, because onViewCreated only
	 * registers lambdas.
	 */
	override val viewModel: ConfirmLeaveViewModel by lazy {
		core().viewModels.confirmLeaveViewModel(resultProducer())
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflates DialogConfirmEndBinding rather than the leave layout, which is this class's
		// only difference from ConfirmLeaveFragment.
		binding = DialogConfirmEndBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Confirm and cancel each call the view model once per tap, and the fragment keeps no
		// state between taps.
		binding.confirmButton.setOnClickListener {
			viewModel.onConfirmTapped()
		}

		binding.cancelButton.setOnClickListener {
			viewModel.onCancelTapped()
		}
	}
}
