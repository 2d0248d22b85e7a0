/*
 * Binds one party carousel item: profile pictures, a halo tint, status and presence texts,
 * participant names, and three action buttons. The item's action type flow feeds the halo tint
 * together with presence. It also feeds separate Join, Knock and Here visibility flows, each of
 * which maps it to its own Boolean. The buttons share one loading state and one enabled state.
 * Taps on the whole item, the join button and the knock button go back to the view model through
 * click listeners.
 */
package live.bunch.app.fragments.activity

import android.view.View

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindPartyDisplayNames
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.format.PresenceTimestampDifferenceFormatter
import live.bunch.app.utils.bindPresenceText
import live.bunch.app.utils.getLayoutInflater
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsCarouselItemBinding
import live.bunch.unicorn.databinding.ViewCarouselParticipantsBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel.PartyItemViewModel
import live.bunch.viewmodel.party.profilePictures

/**
 * A function value taking a view model and an item binding, so it can be passed where an item
 * binder is expected. The content binding supplies the layout inflater and the carousel name
 * information.
 */
internal class PartyItemBindAction(
        private val viewBinding: ViewSelectActivityContentBinding,
        private val carouselPresenceTimeDiffFormatter: PresenceTimestampDifferenceFormatter
) : (
        PartyItemViewModel,
        AdapterItemActivityYourFriendsCarouselItemBinding
) -> Unit {
    override fun invoke(
            viewModel: PartyItemViewModel,
            binding: AdapterItemActivityYourFriendsCarouselItemBinding
    ) {

        // profile picture in status container
        binding.profileStatusContainer.profilePicturesContainer.bindProfilePictures(
                viewBinding.getLayoutInflater(),
                viewModel.participants.profilePictures()
        )

        // status container
        binding.profileStatusContainer.profilePicturesStatusHalo.bindBackgroundTintResource(
                combine(
                        viewModel.presenceViewModel.presence,
                        viewModel.actionType,
                        PresenceActionTintTransform()
                )
                        .distinctUntilChanged()
        )

        binding.profileStatusContainer.statusTextView.bindVisible(viewModel.isStatusTextVisible)
        binding.profileStatusContainer.statusTextView.bindText(viewModel.statusText)

        // name display
        ViewCarouselParticipantsBinding.bind(binding.textGroup)
                .bindPartyDisplayNames(
                        viewBinding.nameInformationForCarousel(viewModel.participants)
                )

        binding.presenceTextView.bindPresenceText(
                viewModel.presenceViewModel,
                carouselPresenceTimeDiffFormatter
        )

        // buttons
        binding.waveButton.visibility = View.GONE
        // Party items never show the wave button or its animation. Only the three action buttons
        // below can appear.
        binding.waveAnimation.visibility = View.GONE

        // The Knock button shows for KNOCK or PENDING_KNOCK and the Here button for IN_SAME_PARTY.
        // Join visibility follows JoinVisibleFlow. All three read the same action type flow.
        binding.joinButton.bindVisible(JoinVisibleFlow(viewModel.actionType))
                .run { binding.joinButton.setOnClickListener(PartyJoinClickListener(viewModel)) }
        binding.knockButton.bindVisible(KnockVisibleFlow(viewModel.actionType))
                .run { binding.knockButton.setOnClickListener(PartyKnockClickListener(viewModel)) }
        binding.hereButton.bindVisible(HereVisibleFlow(viewModel.actionType))

        listOf(
                binding.joinButton,
                binding.knockButton,
                binding.hereButton
        ).forEach {

            // Loading and enabled state apply to all three buttons alike, whichever one is
            // visible.
            it.bindLoading(viewModel.isActionButtonLoading)
            it.bindEnabled(viewModel.isActionButtonEnabled)
        }

        binding.root.setOnClickListener(PartyItemClickListener(viewModel))
    }
}
