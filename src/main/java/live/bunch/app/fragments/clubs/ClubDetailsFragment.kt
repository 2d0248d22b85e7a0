/*
 * Runs the club details bottom sheet. It shows the club's icon, name, description, share and
 * settings buttons, and a sectioned list of member, invite and club chat rows. The view model is
 * built lazily from core using the club id from the navigation args. onCreateView must run first
 * so that the binding exists when onViewCreated connects the view model's flows to views. The list
 * registers one row type per item view model class. Each row binds its own flows and click
 * listeners. Chat rows also combine their message time with a minute-by-minute clock shared by
 * every chat row.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.app.bindings.addSectionHeaderType
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.ImageReference
import live.bunch.app.bindings.bindImage
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Timestamp
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.model.clubs.ClubId
import live.bunch.platform.TimestampProvider
import live.bunch.unicorn.databinding.BottomSheetClubDetailsBinding
import live.bunch.unicorn.databinding.ItemClubChatBinding
import live.bunch.unicorn.databinding.ItemClubMemberBinding
import live.bunch.unicorn.databinding.ItemClubSectionHeaderBinding
import live.bunch.unicorn.databinding.ItemInviteNewMembersBinding
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList
import org.koin.core.component.get

class ClubDetailsFragment : StandardBottomSheetFragment() {

    /**
     * The raw clubId argument is wrapped in ClubId when the view model is built.
     */
    private val args: ClubDetailsFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it must not be touched before
     * the view is inflated.
     */
    private var binding by viewLifecycle<BottomSheetClubDetailsBinding>()

    /**
     * Lazy because requireContext throws until the fragment is attached, so the context is only
     * read on first use.
     */
    internal val timeFormatter by lazy {
        ChatListTimestampDifferenceFormatter(requireContext())
    }

    /**
     * Created on first access, which happens in onViewCreated, using the base class's scope and
     * resultProducer.
     */
    override val viewModel by lazy {
        core().viewModels.clubDetails(scope, resultProducer(), ClubId(args.clubId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetClubDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clubIcon.bindClubIcon(viewModel.clubIcon)
        binding.clubDescription.bindText(viewModel.clubDescription)
        // Hides the description view whenever the description is null or empty, and shows it for
        // any other text.
        binding.clubDescription.bindVisible(ClubDescriptionNotEmptyFlow(viewModel.clubDescription))
        binding.clubName.bindText(viewModel.clubName)
        binding.settingsButton.setOnClickListener {
            viewModel.onSettingsTapped()
        }
        binding.shareButton.bindVisible(viewModel.isShareButtonVisible)
        binding.shareButton.setOnClickListener {
            viewModel.onShareLinkTapped()
        }

        // Periodically emits the current time so relative timestamps in the list stay fresh
        val currentTime = flow { while (true) { emit(core().get<TimestampProvider>().currentTime); delay(60_000L) } }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
        val timeDiffFormatter = ShortTimestampDifferenceFormatter(requireContext())

        // Null section lists are dropped before flattening. The predicate passed to
        // toSectionedListItems is false only for ClubChatSectionViewModel sections.
        binding.clubDetailsRecyclerView.bindItems(
            viewModel.sections.filterNotNull().unwrapSectionedList()
                .toSectionedListItems { it !is ClubDetailsViewModel.ClubChatSectionViewModel }
        ) {
            // The here-now section labels itself with the active count, and every other section
            // uses the inactive count. Both are shown over the total. With 3 active and 10 total,
            // the title reads as the here_now string followed by (3/10).
            addSectionHeaderType<ClubDetailsViewModel.SectionViewModel, ItemClubSectionHeaderBinding>(
                { parent, inflater -> ItemClubSectionHeaderBinding.inflate(inflater, parent, false) }
            ) { section, header ->
                header.title.bindText(
                    if (section is ClubDetailsViewModel.HereNowSectionViewModel) {
                        // combine waits until both non-null counts have arrived, then rebuilds the
                        // label whenever either one changes.
                        combine(viewModel.activeCount.filterNotNull(), viewModel.totalMemberCount.filterNotNull(), HereNowLabel(this@ClubDetailsFragment)::invoke)
                    } else {
                        combine(viewModel.inactiveCount.filterNotNull(), viewModel.totalMemberCount.filterNotNull(), NotHereLabel(this@ClubDetailsFragment)::invoke)
                    }
                )
            }
            addSectionItemType<ClubDetailsViewModel.InviteNewMembersItemViewModel, ItemInviteNewMembersBinding>(
                { parent, inflater -> ItemInviteNewMembersBinding.inflate(inflater, parent, false) }
            ) { item, itemBinding ->
                itemBinding.root.setOnClickListener(InviteNewMembersClickListener(item))
            }
            // Binds a member row: name, picture, tap, three-dot menu, and one action button chosen
            // by the member's action type.
            addSectionItemType<ClubDetailsViewModel.UserItemViewModel, ItemClubMemberBinding>(
                { parent, inflater -> ItemClubMemberBinding.inflate(inflater, parent, false) }
            ) { item, itemBinding -> itemBinding.run {
                name.bindText(item.displayName)
                profilePictureImageView.bindProfilePicture(item.profilePicture)
                root.setOnClickListener(MemberItemClickListener(item))
                threeDotButton.bindVisible(item.isThreeDotButtonVisible)
                threeDotButton.setOnClickListener(ThreeDotClickListener(item))
                // One button shows, the one the member's action type names; none for the others.
                waveButton.bindVisible(WaveActionFlow(item.actionType))
                knockButton.bindVisible(KnockActionFlow(item.actionType))
                joinButton.bindVisible(JoinActionFlow(item.actionType))
                // Only the wave listener also receives the row binding.
                waveButton.setOnClickListener(WaveClickListener(item, itemBinding))
                knockButton.setOnClickListener(KnockClickListener(item))
                joinButton.setOnClickListener(JoinClickListener(item))
                // All three buttons share the item's loading and enabled flows, so whichever
                // button is visible shows the same state.
                for (button in listOf(waveButton, knockButton, joinButton)) {
                    button.bindLoading(item.isActionButtonLoading)
                    button.bindEnabled(item.isActionButtonEnabled)
                }
            } }
            // Binds a chat row: the club's name, the time since the last message, the delivery
            // status icon, and tap handling.
            addSectionItemType<ClubDetailsViewModel.ClubChatItemViewModel, ItemClubChatBinding>(
                { parent, inflater -> ItemClubChatBinding.inflate(inflater, parent, false) }
            ) { item, itemBinding -> itemBinding.run {
                // Emits a new (sent, now) pair when a message timestamp arrives or when the shared
                // clock ticks each minute. The clock replays its latest value, so a newly bound
                // row gets a time at once. It also stops once no row is collecting.
                val timestamps = combine(item.mostRecentMessageTimestamp.filterNotNull(), currentTime, ::Pair)
                chatName.bindText(viewModel.clubName)
                // Each pair is formatted with the shorter difference formatter, so the label keeps
                // ageing while the view is open.
                lastMessageTime.bindText(timestamps.map { (sent, now) -> timeDiffFormatter.format(sent, now) })
                deliveryStatus.bindImage(item.deliveryStatus.filterNotNull().map { status ->
                    ImageReference.Local(when (status) {
                        ChatMessageDeliveryStatus.PENDING -> R.drawable.ic_message_pending
                        ChatMessageDeliveryStatus.SENT -> R.drawable.ic_message_sent
                        ChatMessageDeliveryStatus.READ -> R.drawable.ic_message_read
                        ChatMessageDeliveryStatus.FAILED -> R.drawable.ic_message_failed
                    })
                })
                root.setOnClickListener { item.onItemTapped() }
            } }
        }

        makeTransparent()
    }
}
