/*
 * Shows a bottom sheet of actions on one account, optionally within a club, using values from the
 * navigation arguments. The view model is built from those arguments and a result producer. Each
 * button's visibility follows whether its choice is in the view model's availableChoices flow, and
 * a tap passes that choice to onItemTapped. The title follows displayName. The binding must be
 * assigned in onCreateView before onViewCreated reads it.
 */
package live.bunch.app.fragments.user_profile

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
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.unicorn.databinding.BottomSheetBunchUserOptionsBinding
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel.Choice.BLOCK
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel.Choice.KICK
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel.Choice.REMOVE_FROM_CLUB
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel.Choice.REPORT
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel.Choice.VIEW_PROFILE

class BunchUserOptionsSettingsFragment : StandardBottomSheetFragment() {

    private val args by navArgs<BunchUserOptionsSettingsFragmentArgs>()
    /**
     * Assigned in onCreateView; every read in onViewCreated depends on that assignment having
     * happened first.
     */
    private var binding by viewLifecycle<BottomSheetBunchUserOptionsBinding>()
    /**
     * Lazy, so the arguments are read only on first use. A null clubId becomes a null ClubId
     * rather than being wrapped.
     */
    override val viewModel by lazy {
        core().viewModels.bunchUserOptionsViewModel(
            clubId = args.clubId?.let { ClubId(it) },
            accountId = AccountId(args.accountId),
            resultProducer = resultProducer()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBunchUserOptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button maps the same choices flow to its own boolean. For example, a set holding
        // only REPORT and BLOCK leaves the other three buttons hidden.
        binding.showProfileButton.bindVisible(
            viewModel.availableChoices
                .map { it.contains(VIEW_PROFILE) }
        )
        binding.kickButton.bindVisible(
            viewModel.availableChoices
                .map { it.contains(KICK) }
        )
        binding.blockButton.bindVisible(
            viewModel.availableChoices
                .map { it.contains(BLOCK) }
        )
        binding.removeFromClubButton.bindVisible(
            viewModel.availableChoices
                .map { it.contains(REMOVE_FROM_CLUB) }
        )
        binding.reportButton.bindVisible(
            viewModel.availableChoices
                .map { it.contains(REPORT) }
        )

        // Each listener passes the constant for its own button; what happens after the tap is left
        // to onItemTapped.
        binding.showProfileButton.setOnClickListener { viewModel.onItemTapped(VIEW_PROFILE) }
        binding.kickButton.setOnClickListener { viewModel.onItemTapped(KICK) }
        binding.blockButton.setOnClickListener { viewModel.onItemTapped(BLOCK) }
        binding.removeFromClubButton.setOnClickListener { viewModel.onItemTapped(REMOVE_FROM_CLUB) }
        binding.reportButton.setOnClickListener { viewModel.onItemTapped(REPORT) }

        binding.title.bindText(viewModel.displayName)
    }
}
