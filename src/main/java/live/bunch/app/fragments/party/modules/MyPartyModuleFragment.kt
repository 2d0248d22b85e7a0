/*
 * Builds the party module bottom sheet: it wires the chat, add-friends and search controls to
 * MyPartyModuleViewModel and feeds the view model's sectioned list into a RecyclerView that has
 * one registered view type per kind of item. The layout is inflated asynchronously, so all binding
 * happens in onAsyncViewCreated, not onViewCreated. That method also creates one shared clock flow
 * and one timestamp formatter, and hands both to the friend item binder. The internal helpers at
 * the end build participant labels and avatar lists for party rows, showing at most four slots
 * with an overflow counter in the last.
 */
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

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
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
import live.bunch.unicorn.databinding.BottomSheetModuleMyPartyBinding
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyItemParticipantViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.group.video.chat.party.games.R

class MyPartyModuleFragment : StandardBottomSheetFragment() {

    /**
     * Lazy, so the view model is built on first access with the fragment's scope rather than at
     * construction.
     */
    override val viewModel by lazy { core().viewModels.myPartyViewModel(scope) }
    /**
     * Assigned only in onAsyncViewCreated, so it must not be read before asynchronous inflation
     * has finished.
     */
    private var binding: BottomSheetModuleMyPartyBinding by viewLifecycle()

    override val heightRatios = HeightRatios(1f, 0.8f)

    /**
     * Returns the view from createViewAsync; the real setup waits for the inflated layout in
     * onAsyncViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createViewAsync(R.layout.bottom_sheet_module_my_party, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // The layout only exists at this point, so every binding below depends on this assignment
        // coming first.
        binding = BottomSheetModuleMyPartyBinding.bind(view)

        val recyclerView = binding.itemsRecyclerView
        tieDismissabilityTo(binding.itemsRecyclerView)

        // Shared clock that drives the relative time labels of the friend items
        val currentTime = flow<Timestamp> { emitCurrentTime() }.shareIn(
            scope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )

        // One formatter is built here and shared by every friend row, instead of one per bound
        // item.
        val timestampFormatter = ShortTimestampDifferenceFormatter(requireContext())
        binding.apply {
            chatListButton.setOnClickListener { viewModel.onChatListTapped() }
            // The badge is hidden at zero unread chats; with 3 unread it is shown and reads "3".
            chatListBadgeTextView.bindVisible(viewModel.unreadChatsCount.map { it > 0 })
            chatListBadgeTextView.bindText(viewModel.unreadChatsCount.map { it.toString() })

            addFriendsButton.setOnClickListener { viewModel.onAddFriendsTapped() }
            highlightedAddFriendsButton.setOnClickListener { viewModel.onAddFriendsTapped() }
            // The two add-friends buttons use opposite visibility from the same flag, so exactly
            // one of them shows, and both trigger the same view model action.
            addFriendsButton.bindVisible(viewModel.isAddFriendsButtonSelected.map { !it })
            highlightedAddFriendsButton.bindVisible(viewModel.isAddFriendsButtonSelected)

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Forwards the whole current text on every change, not the edited range, so the
                // view model always sees the complete search term.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onSearchTermChanged(s.toString())
                }
            })

            // Besides telling the view model, this hides the title section while the search field
            // has focus and shows it again once focus is lost.
            searchEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onIsSearchFocusChanged(hasFocus)
                binding.topTitleSection.isVisible = !hasFocus
            }
        }

        // Turns the view model's sections into the flat header and item entries that the adapter's
        // view types are matched against.
        val listItems = viewModel.sections
            .unwrapSectionedList()
            .toSectionedListItems(FriendsSectionFilter)

        recyclerView.bindItems(listItems) {
            // Registered on the adapter before any view type, so it observes every data change
            // made through this binding.
            registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView))

            addViewType(SectionedListItem.Header::class, SectionHeaderInflater, MyPartySectionHeaderBinder(this@MyPartyModuleFragment))
            addViewType(LoadingItemFilter, LoadingItemInflater(), LoadingItemBinder(), LoadingItemRecycler())
            addViewType(MyPartyItemFilter, PartyBindingInflater, MyPartyItemBinder(this@MyPartyModuleFragment))
            addViewType(SharePartyItemFilter, ShareBindingInflater, ShareItemBinder(this@MyPartyModuleFragment))
            addViewType(AddFriendsItemFilter, AddFriendsBindingInflater, AddFriendsItemBinder)
            // Friend rows get the shared clock and formatter, so all their relative time labels
            // come from one source.
            addViewType(
                MyPartyFriendItemFilter,
                MyPartyFriendItemInflater,
                MyPartyFriendItemBinder(currentTime, this@MyPartyModuleFragment, timestampFormatter),
            )
            addViewType(InviteFriendsItemFilter, InviteFriendsBindingInflater, InviteFriendsItemBinder)
            // Inflated with attachToParent false because the RecyclerView attaches item views
            // itself.
            addViewType(
                SuggestedFriendsItemFilter,
                { parent, inflater -> AdapterItemSuggestedFriendBinding.inflate(inflater, parent, false) },
                SuggestedFriendItemBinder(this@MyPartyModuleFragment),
            )
            addViewType(NoFriendResultsItemFilter, NoResultsBindingInflater, NoResultsItemBinder(this@MyPartyModuleFragment))
            addViewType(UsersOnBunchItemFilter, UsersOnBunchBindingInflater, UsersOnBunchBinder(this@MyPartyModuleFragment))
        }

        recyclerView.dismissKeyboardWhenScrolling()
    }

    /**
     * One slot in a participant row: either a real participant or a "+N" counter for the
     * participants left out.
     */
    sealed class ParticipantOrAdditional {
        data class Participant(val participant: MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel) : ParticipantOrAdditional()
        data class Additional(val count: Int) : ParticipantOrAdditional()
    }

    /**
     * Each call builds a new TextView styled through defStyleRes; a Participant slot stays bound
     * to its view model's flows, an Additional slot gets fixed text.
     */
    internal fun textViewFor(participantOrAdditional: ParticipantOrAdditional) = TextView(
        context, null, 0, R.style.Theme_Bunch_PartyItemLayout_Participant
    ).apply {
        when (participantOrAdditional) {
            is ParticipantOrAdditional.Participant -> {
                val vm: PartyItemParticipantViewModel = participantOrAdditional.participant
                // combine emits again whenever the name, current-user flag or guest flag changes;
                // the current user check runs first, so the current user shows as the "you" string
                // even if also a guest.
                bindText(
                    combine(
                        vm.displayName.map { it.trim() },
                        vm.isCurrentUser,
                        vm.isGuest
                    ) { displayName, isCurrentUser, isGuest ->
                        when {
                            isCurrentUser -> getString(R.string.common_you)
                            // A guest's trimmed name goes into the guest format string, and the
                            // whole result is greyed by a span that covers its full length.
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
                // Guest labels are cut in the middle so both ends of the formatted text stay
                // visible; other names are cut at the end.
                bindEllipsize(vm.isGuest.map { isGuest -> if (isGuest) TextUtils.TruncateAt.MIDDLE else TextUtils.TruncateAt.END })
            }

            is ParticipantOrAdditional.Additional -> text = "+${participantOrAdditional.count}"
        }
    }

    /**
     * flatMapLatest drops the previous picture combination as soon as a new participant list
     * arrives. combine over zero flows emits nothing, so an empty list is mapped to a single empty
     * list instead.
     */
    internal fun profilePictures(participants: Flow<List<PartyItemParticipantViewModel>>): Flow<List<DiffableProfilePicture>> =
        participants.flatMapLatest { list ->
            if (list.isEmpty()) return@flatMapLatest flowOf(emptyList<DiffableProfilePicture>())

            val pictureFlows = list.map { it.profilePicture }
            // Emits a fresh list in participant order each time any one participant's picture
            // changes.
            combine(pictureFlows) { it.toList() }
        }

    internal fun toParticipantOrAdditionalList(participants: List<*>): List<ParticipantOrAdditional> = participants.toParticipantOrAdditionalList()

    private fun List<*>.toParticipantOrAdditionalList(): List<ParticipantOrAdditional> {
        val listSize = size
        // Up to four participants are all shown; beyond that only three are, leaving the fourth
        // slot for the counter. For example, 4 gives 4 participants, while 7 gives 3 participants
        // plus "+4".
        val participantsSize = if (listSize <= 4) listSize else 3

        // Capacity is capped at four because the result never has more than four entries.
        return buildList(listSize.coerceAtMost(4)) {
            // Every element must be a ParticipantViewModel; the unchecked cast throws
            // ClassCastException for anything else.
            this@toParticipantOrAdditionalList.subList(0, participantsSize).forEach { participant ->
                add(ParticipantOrAdditional.Participant(participant as MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel))
            }

            // The counter is added only when some participants were cut, and it holds the number
            // left out.
            if (participantsSize < listSize) {
                add(ParticipantOrAdditional.Additional(listSize - participantsSize))
            }
        }
    }
}
