/*
 * A bottom sheet offering two choices, changing the game or ending it. Each button tap is passed
 * straight to a view model, and the fragment itself decides nothing. The view model is built from
 * core() and receives this fragment's resultProducer().
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetChangeOrEndGameBinding
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel

class ChangeOrEndGameFragment : StandardBottomSheetFragment() {

	/**
	 * Assigned in onCreateView, which Android runs before onViewCreated reads it to attach the
	 * click listeners.
	 */
	private var binding: BottomSheetChangeOrEndGameBinding by viewLifecycle()

	/**
	 * Lazy, so core() and resultProducer() are called only on first access, and that one instance
	 * is reused for the rest of this fragment's life.
	 */
	override val viewModel: ChangeOrEndGameViewModel by lazy {
		core().viewModels.changeOrEndGameViewModel(resultProducer())
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflated without the container, so the root view gets no layout params from a parent at
		// this point.
		binding = BottomSheetChangeOrEndGameBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// One button leads to one view model call, with no other state checked here.
		binding.changeGameButton.setOnClickListener {
			viewModel.onChangeGameTapped()
		}
		binding.endGameButton.setOnClickListener {
			viewModel.onEndGameTapped()
		}
	}
}
