/*
 * Shows a bottom sheet of options for one club and sends each tap to a view model built from the
 * club id in the navigation arguments. The view model is created lazily on first use, so the
 * arguments are read only then. The binding is inflated in onCreateView and wired in
 * onViewCreated, so it must be set before any of that wiring runs.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.clubs.ClubId
import live.bunch.unicorn.databinding.BottomSheetClubOptionsBinding
import live.bunch.viewmodel.clubs.ClubOptionsViewModel
import live.bunch.viewmodel.clubs.ClubOptionsViewModel.Choice.EDIT_CLUB_DETAILS
import live.bunch.viewmodel.clubs.ClubOptionsViewModel.Choice.LEAVE_CLUB

class ClubOptionsFragment : StandardBottomSheetFragment() {

    /**
     * The club id arrives as a plain String and is wrapped in ClubId here. Because of lazy,
     * nothing is built until onViewCreated first reads viewModel.
     */
    override val viewModel: ClubOptionsViewModel by lazy {
        core().viewModels.clubOptionsViewModel(ClubId(args.clubId), resultProducer())
    }

    private var binding: BottomSheetClubOptionsBinding by viewLifecycle()
    private val args: ClubOptionsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetClubOptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The edit row is shown only while the choices contain EDIT_CLUB_DETAILS; for example,
        // choices holding only LEAVE_CLUB hide it.
        binding.editClubDetails.bindVisible(
            viewModel.choices.map { choices ->
                choices.contains(EDIT_CLUB_DETAILS)
            }
        )
        binding.editClubDetails.setOnClickListener {
            viewModel.onItemTapped(EDIT_CLUB_DETAILS)
        }

        // The leave row gets a click listener with no visibility binding here.
        binding.leaveClub.setOnClickListener {
            viewModel.onItemTapped(LEAVE_CLUB)
        }

        binding.title.bindText(
            viewModel.clubName
        )
    }
}
