/*
 * Shows a bottom sheet titled with the game name from the view model, with one tappable row for
 * each choice the view model lists: change activity, end for everyone, leave the party or leave
 * for home. Each row's click goes straight to the matching view model handler. The view model is
 * built lazily from the fragment's result producer and scope, and it decides what each choice
 * leads to.
 */
package live.bunch.app.fragments.activity.instant_games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.BottomSheetChangeOrEndInstantGameBinding
import live.bunch.unicorn.databinding.ViewActionSheetOptionBinding
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel.Choice.CHANGE_ACTIVITY
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel.Choice.END_FOR_ALL
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel.Choice.LEAVE_FOR_HOME
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel.Choice.LEAVE_PARTY

class ChangeOrEndInstantGameFragment: StandardBottomSheetFragment() {

    /**
     * Built on first access, not when the fragment is constructed; that one instance then serves
     * the title, the choice list and every row's click handler.
     */
    override val viewModel: ChangeOrEndInstantGameViewModel by lazy {
        core().viewModels.changeOrEndInstantGame(
            resultProducer = resultProducer(),
            scope = scope
        )
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it, so that order must hold.
     */
    private var binding: BottomSheetChangeOrEndInstantGameBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChangeOrEndInstantGameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.bindText(viewModel.gameName)
        // The lambda gets each Choice and returns the row view to show for it. Every row gets its
        // own ViewActionSheetOptionBinding. The view model's choices decide which rows appear and
        // in what order.
        binding.choicesContainer.bindChildren(viewModel.choices) {
            val childBinding = ViewActionSheetOptionBinding.inflate(layoutInflater)

            // A Choice without a branch here would still get a row, but with no text and no click
            // handler.
            when (it) {
                CHANGE_ACTIVITY -> {
                    childBinding.root.text = getString(R.string.activity_change_activity)
                    childBinding.root.setOnClickListener { viewModel.onChangeActivityTapped() }
                }
                END_FOR_ALL -> {
                    childBinding.root.text = getString(R.string.activity_end_for_everyone)
                    // Only the end-for-everyone row gets the rose red text color, which sets it
                    // apart from the other rows.
                    childBinding.root.setTextColor(ContextCompat.getColor(requireContext(), live.bunch.palette.R.color.rose_red))
                    childBinding.root.setOnClickListener { viewModel.onEndForAllTapped() }
                }
                LEAVE_PARTY -> {
                    childBinding.root.text = getString(R.string.leave_party)
                    childBinding.root.setOnClickListener { viewModel.onLeavePartyTapped() }
                }
                LEAVE_FOR_HOME -> {
                    childBinding.root.text = getString(R.string.activity_leave_for_your_home)
                    childBinding.root.setOnClickListener { viewModel.onLeaveForHomeTapped() }
                }
            }

            childBinding.root
        }
    }
}
