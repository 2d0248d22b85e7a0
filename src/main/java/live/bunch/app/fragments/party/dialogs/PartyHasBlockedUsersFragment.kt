/*
 * Shows a full-width dialog warning that people the user has blocked are in a party, and lets the
 * user join anyway or go back. The party id from the navigation arguments and a result producer
 * are passed to the view model, which is built lazily on first access. Both buttons only forward
 * taps to the view model. The message text is bound to the view model's flow of blocked users'
 * display names and is reformatted each time that flow emits.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.PartyId
import live.bunch.unicorn.databinding.DialogPartyHasBlockedUsersBinding
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel

class PartyHasBlockedUsersFragment : StandardDialogFragment() {

    override val occupyFullWidth: Boolean = true

    private val args: PartyHasBlockedUsersFragmentArgs by navArgs()

    /**
     * Built on first access, so the navigation arguments are read only when the view model is
     * first used, not when the fragment is constructed.
     */
    override val viewModel: PartyHasBlockedUsersViewModel by lazy {
        core().viewModels.partyHasBlockedUsersViewModel(
            PartyId(args.partyId),
            resultProducer(),
        )
    }

    private var binding: DialogPartyHasBlockedUsersBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPartyHasBlockedUsersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.joinButton.setOnClickListener {
            viewModel.onJoinTapped()
        }
        binding.goBackButton.setOnClickListener {
            viewModel.onGoBackTapped()
        }
        // Example: ["Ann", "Bo"] picks the plural string with "Ann, Bo"; ["Ann"] picks the
        // singular string with "Ann"; an empty list also picks the singular string, filled with
        // the generic "someone" text.
        binding.messageTextView.bindText(
            viewModel.blockedUsersDisplayNames.map { names ->
                if (names.size > 1) {
                    getString(R.string.x_who_you_blocked_are_in_this_party, names.joinToString(", "))
                } else {
                    getString(
                        R.string.x_who_you_blocked_is_in_this_party,
                        names.firstOrNull() ?: getString(R.string.common_someone)
                    )
                }
            }
        )
    }
}
