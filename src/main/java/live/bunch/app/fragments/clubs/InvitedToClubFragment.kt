/*
 * Shows a bottom sheet inviting the user to join a club, with club details, the inviter's name and
 * picture, and accept and decline buttons. Navigation arguments become typed ids that, with the
 * fragment's scope and result producer, build the view model on first use. onCreateView inflates
 * the layout first, then onViewCreated binds the view model's data to the views and sends every
 * tap back to the view model.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.unicorn.databinding.BottomSheetInvitedToClubBinding
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.group.video.chat.party.games.R

class InvitedToClubFragment : StandardBottomSheetFragment() {
    
    private val args by navArgs<InvitedToClubFragmentArgs>()
    
    /**
     * Assigned in onCreateView and read in onViewCreated, so inflation must come before any
     * binding below.
     */
    private var binding by viewLifecycle<BottomSheetInvitedToClubBinding>()
    
    /**
     * Built lazily on first access; a missing invitation token is passed as null instead of being
     * wrapped in ClubInvitationToken.
     */
    override val viewModel: InvitedToClubViewModel by lazy {
        core().viewModels.invitedToClub(
            scope,
            ClubId(args.clubId),
            AccountId(args.inviter),
            args.invitationToken?.let { ClubInvitationToken(it) },
            resultProducer()
        )
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetInvitedToClubBinding.inflate(inflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        makeTransparent()
        
        // Each view is bound to the matching view model value here, so these calls need the view
        // model already built.
        binding.clubLogoImage.bindClubIcon(viewModel.clubIcon)
        binding.clubNameTextView.bindText(viewModel.clubName)
        binding.clubDescriptionTextView.bindText(viewModel.clubDescription)
        // Hides the description view when the text is null or empty, for example "" maps to false.
        binding.clubDescriptionTextView.bindVisible(viewModel.clubDescription.map { !it.isNullOrEmpty() })
        // Each inviter name is put into the invited_by_x string before it is shown.
        binding.invitedByTextView.bindText(viewModel.inviterName.map { getString(R.string.invited_by_x, it) })
        binding.profilePictureImageView.bindProfilePicture(viewModel.inviterProfilePicture)
        
        binding.acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
        binding.declineButton.setOnClickListener { viewModel.onDeclineTapped() }
        
        // The picture and the invited-by text both lead to the same inviter handler.
        binding.profilePictureImageView.setOnClickListener { viewModel.onInviterTapped() }
        binding.invitedByTextView.setOnClickListener { viewModel.onInviterTapped() }
    }
    
}
