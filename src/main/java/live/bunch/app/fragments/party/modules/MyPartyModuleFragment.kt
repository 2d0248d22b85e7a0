package live.bunch.app.fragments.party.modules

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindChildViews
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindEllipsize
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.unicorn.databinding.BindingPartyItemLayoutBinding
import live.bunch.unicorn.databinding.BindingPartyItemLayoutFriendsEmptyBinding
import live.bunch.unicorn.databinding.BindingPartyItemLayoutHearingFocusBinding
import live.bunch.unicorn.databinding.BindingPartyItemLayoutInviteBinding
import live.bunch.unicorn.databinding.BindingPartyItemLayoutRequestBinding
import live.bunch.unicorn.databinding.BindingPartyItemLayoutSearchEmptyBinding
import live.bunch.unicorn.databinding.BindingPartyItemLayoutSectionEmptyBinding
import live.bunch.unicorn.databinding.BindingPartyMySectionsEmptyBinding
import live.bunch.unicorn.databinding.BottomSheetModuleMyPartyBinding
import live.bunch.unicorn.databinding.ItemSectionHeaderBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyItemParticipantViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.group.video.chat.party.games.R

class MyPartyModuleFragment : StandardBottomSheetFragment() {

    override val viewModel by lazy { core().viewModels.myPartyViewModel(scope) }
    private var binding: BottomSheetModuleMyPartyBinding by viewLifecycle()

    /**
     * The values passed here are 1 and 0.8.
     */
    override val heightRatios = HeightRatios(1f, 0.8f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createViewAsync(R.layout.bottom_sheet_module_my_party, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // makeTransparent runs in onViewCreated, not after the async inflation, so the sheet is
        // transparent from its first frame.
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // The binding is made only here, once the async inflation has finished. onViewCreated runs
        // before this and must not touch it.
        binding = BottomSheetModuleMyPartyBinding.bind(view)

        val recyclerView = binding.itemsRecyclerView
        // The sheet's dismiss gesture is tied to the list, so dragging the list itself is not
        // taken as a dismiss.
        tieDismissabilityTo(binding.itemsRecyclerView)

        // Shared clock that drives the relative time labels of the party items
        val currentTime = flow {
            // The loop only ends when the sharing scope cancels collection during delay.
            while (true) {
                emit(Timestamp.now())
                delay(1_000)
            }
        }.shareIn(
            scope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )

        val timestampFormatter = ShortTimestampDifferenceFormatter(requireContext())
        // Both add-friends buttons send the same tap, and exactly one of them is visible at a
        // time, chosen by the selected state.
        binding.apply {
            chatListButton.setOnClickListener { viewModel.onChatListTapped() }
            // The badge is hidden at zero, so a zero count is never shown.
            chatListBadgeTextView.bindVisible(viewModel.unreadChatsCount.map { it > 0 })
            chatListBadgeTextView.bindText(viewModel.unreadChatsCount.map { it.toString() })

            addFriendsButton.setOnClickListener { viewModel.onAddFriendsTapped() }
            highlightedAddFriendsButton.setOnClickListener { viewModel.onAddFriendsTapped() }
            addFriendsButton.bindVisible(viewModel.isAddFriendsButtonSelected.map { !it })
            highlightedAddFriendsButton.bindVisible(viewModel.isAddFriendsButtonSelected)

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke is forwarded, including deletions down to an empty string,
                    // so the view model sees each intermediate term.
                    viewModel.onSearchTermChanged(s.toString())
                }
            })

            searchEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onIsSearchFocusChanged(hasFocus)
                // The title section is hidden while search has focus and comes back as soon as
                // focus is lost.
                binding.topTitleSection.isVisible = !hasFocus
            }
        }

        val listItems = viewModel.sections
            .unwrapSectionedList()
            .toSectionedListItems { section -> section.title }

        recyclerView.bindItems(listItems) {
            // The observer is registered before any view types are added, so it watches every
            // update from the first one on.
            registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView))

            addViewType(
                SectionedListItem.Header::class,
                ItemSectionHeaderBinding::inflate,
                { binding: ItemSectionHeaderBinding, header: SectionedListItem.Header ->
                    binding.titleTextView.text = getString(header.titleResId)
                },
            )

            addViewType(
                { it is HearingFocusPartyItemModel },
                BindingPartyItemLayoutHearingFocusBinding::inflate,
                { binding: BindingPartyItemLayoutHearingFocusBinding, item: HearingFocusPartyItemModel ->
                    binding.container.setOnClickListener(item.onClickListener)
                    binding.titleTextView.text = item.title
                    binding.participantsTextView.text = item.getParticipantsText(requireContext())
                },
            )

            // Empty states
            addViewType(
                { it is PartyFriendsEmptyModel },
                BindingPartyItemLayoutFriendsEmptyBinding::inflate,
                { binding: BindingPartyItemLayoutFriendsEmptyBinding, _: PartyFriendsEmptyModel ->
                    binding.addFriendsButton.setOnClickListener { viewModel.onAddFriendsTapped() }
                },
            )

            addViewType(
                { it is MyPartySectionsEmptyModel },
                BindingPartyMySectionsEmptyBinding::inflate,
                { binding: BindingPartyMySectionsEmptyBinding, _: MyPartySectionsEmptyModel ->
                    binding.addFriendsButton.setOnClickListener { viewModel.onAddFriendsTapped() }
                },
            )

            addViewType(
                { it is PartySectionEmptyModel },
                BindingPartyItemLayoutSectionEmptyBinding::inflate,
                { binding: BindingPartyItemLayoutSectionEmptyBinding, item: PartySectionEmptyModel ->
                    binding.textView.text = item.text
                },
            )

            addViewType(
                { it is PartySectionNoResultsEmptyModel },
                BindingPartyItemLayoutSearchEmptyBinding::inflate,
                { binding: BindingPartyItemLayoutSearchEmptyBinding, item: PartySectionNoResultsEmptyModel ->
                    binding.textView.text = item.text
                },
            )

            addViewType(
                { it is PartyInviteItemModel },
                BindingPartyItemLayoutInviteBinding::inflate,
                { binding: BindingPartyItemLayoutInviteBinding, item: PartyInviteItemModel ->
                    binding.container.setOnClickListener(item.onClickListener)
                    binding.titleTextView.text = item.getTitle(requireContext())
                },
            )

            addViewType(
                { it is PartyRequestItemModel },
                BindingPartyItemLayoutRequestBinding::inflate,
                { binding: BindingPartyItemLayoutRequestBinding, item: PartyRequestItemModel ->
                    binding.container.setOnClickListener(item.onClickListener)
                    binding.titleTextView.text = item.getTitle(requireContext())
                },
            )

            addViewType(
                { it is MyPartyModuleViewModel.PartyItemViewModel },
                BindingPartyItemLayoutBinding::inflate,
                { binding: BindingPartyItemLayoutBinding, item: MyPartyModuleViewModel.PartyItemViewModel ->
                    binding.container.setOnClickListener(item.onClickListener)
                    binding.titleTextView.bindText(item.title)
                    binding.imageView.bindProfilePictures(profilePictures(item.participants))
                    binding.participantsLayout.bindChildViews(
                        item.participants.map { it.toParticipantOrAdditionalList() }
                    ) { textViewFor(it) }
                    // Each row combines the shared clock with its own last activity, so the label
                    // refreshes every second and also right away when activity changes.
                    binding.stateTextView.bindText(
                        currentTime.combine(item.lastActivity) { now, lastActivity ->
                            timestampFormatter.format(lastActivity, now)
                        }
                    )
                },
            )

            // Footer rows use the generic section item type instead of a custom binder.
            addSectionItemType<PartySectionFooterModel>()
        }

        // Scrolling the list closes the keyboard that search focus opened.
        recyclerView.dismissKeyboardWhenScrolling()
    }

    private sealed class ParticipantOrAdditional {
        data class Participant(val participant: MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel) : ParticipantOrAdditional()
        data class Additional(val count: Int) : ParticipantOrAdditional()
    }

    /**
     * Each view is built with the participant style passed as defStyleRes, so it picks up the
     * row's text styling without an XML layout.
     */
    private fun textViewFor(participantOrAdditional: ParticipantOrAdditional) = TextView(
        context, null, 0, R.style.Theme_Bunch_PartyItemLayout_Participant
    ).apply {
        when (participantOrAdditional) {
            is ParticipantOrAdditional.Participant -> {
                val vm: PartyItemParticipantViewModel = participantOrAdditional.participant
                bindText(
                    combine(
                        vm.displayName.map { it.trim() },
                        vm.isCurrentUser,
                        vm.isGuest
                    ) { displayName, isCurrentUser, isGuest ->
                        when {
                            // The current user is always shown with the localized "you" string,
                            // even if they are also a guest.
                            isCurrentUser -> getString(R.string.common_you)
                            // Guest names are formatted and then tinted grey over the whole
                            // string, the added guest text included.
                            isGuest -> SpannableString(getString(R.string.x_parenthesis_guest, displayName)).also {
                                it.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.thundercloud_grey)),
                                    0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            else -> displayName
                        }
                    }
                )
                // Guests are truncated in the middle, which keeps the trailing guest marker
                // visible; other names are cut at the end.
                bindEllipsize(vm.isGuest.map { isGuest -> if (isGuest) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END })
            }

            is ParticipantOrAdditional.Additional -> text = "+${participantOrAdditional.count}"
        }
    }

    private fun profilePictures(participants: Flow<List<PartyItemParticipantViewModel>>): Flow<List<DiffableProfilePicture>> =
        participants.flatMapLatest { list ->
            if (list.isEmpty()) return@flatMapLatest flowOf(emptyList<DiffableProfilePicture>())

            val pictureFlows = list.map { it.profilePicture }
            // This re-emits whenever any participant's picture changes, keeping the pictures in
            // participant order. flatMapLatest drops the previous combination when the participant
            // list itself changes.
            combine(pictureFlows) { it.toList() }
        }

    private fun List<MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel>.toParticipantOrAdditionalList(): List<ParticipantOrAdditional> {
        val listSize = size
        // Up to 4 participants are shown by name; with more, only the first 3 are named and the
        // fourth slot becomes a "+N" entry. For example, 6 participants give 3 names and "+3",
        // while exactly 4 give 4 names and no counter.
        val participantsSize = if (listSize <= 4) listSize else 3

        // The capacity is the final row length, which is never more than 4 entries (3 names plus
        // the counter, or up to 4 names).
        return buildList(listSize.coerceAtMost(4)) {
            this@toParticipantOrAdditionalList.subList(0, participantsSize).forEach { participant ->
                add(ParticipantOrAdditional.Participant(participant))
            }

            // The counter is added only when some participants were left out, so lists of 4 or
            // fewer never get a "+0" entry.
            if (participantsSize < listSize) {
                add(ParticipantOrAdditional.Additional(listSize - participantsSize))
            }
        }
    }
}
