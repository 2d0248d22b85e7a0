/*
 * Shows a party modal as a bottom sheet that is made transparent once its view exists. Navigation
 * arguments pick the modal type, the party and an optional account, and the view model is built
 * from them on first use. The inflated binding is then bound to that view model with the same
 * modal type.
 */
package live.bunch.app.fragments.party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.unicorn.databinding.BottomSheetPartyModalBinding
import live.bunch.viewmodel.party.PartyModalViewModel

class PartyModalFragment : StandardBottomSheetFragment() {
    private val args: PartyModalFragmentArgs by navArgs()

    /**
     * Created lazily, so args and scope are read only on first access. A null accountId stays null
     * instead of becoming an AccountId.
     */
    override val viewModel: PartyModalViewModel by lazy {
        core().viewModels.partyModalViewModel(
            args.modalType,
            PartyId(args.partyId),
            args.accountId?.let { AccountId(it) },
            scope, {}
        )
    }

    /**
     * Held through viewLifecycle, and assigned in onCreateView before onViewCreated reads it.
     */
    private var binding by viewLifecycle<BottomSheetPartyModalBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPartyModalBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
        binding.bindViewModel(viewModel, args.modalType)
    }
}
