package live.bunch.app.fragments.friends

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

import live.bunch.app.bindings.addSectionHeaderType
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.model.Presence
import live.bunch.model.Timestamp
import live.bunch.palette.components.PresenceView
import live.bunch.unicorn.databinding.BottomSheetAddFriendsBinding
import live.bunch.unicorn.databinding.ItemContactOnBunchBinding
import live.bunch.unicorn.databinding.ItemEmptyBinding
import live.bunch.unicorn.databinding.ItemFooterBinding
import live.bunch.unicorn.databinding.ItemFriendBinding
import live.bunch.unicorn.databinding.ItemInviteContactsBinding
import live.bunch.unicorn.databinding.ItemLoadMoreBinding
import live.bunch.unicorn.databinding.ItemLoadingBinding
import live.bunch.unicorn.databinding.ItemSectionHeaderBinding
import live.bunch.unicorn.databinding.ItemSuggestedFriendBinding
import live.bunch.unicorn.databinding.ItemUserOnBunchBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.ListEmptyItemViewModel
import live.bunch.viewmodel.lists.ListFooterItemViewModel
import live.bunch.viewmodel.lists.ListLoadMoreItemViewModel
import live.bunch.viewmodel.lists.ListLoadingItemViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class AddFriendsModalFragment : StandardBottomSheetFragment() {

    override val viewModel by lazy { core().viewModels.addFriendsModalViewModel(scope) }
    override val heightRatios = HeightRatios(1f, .9f)

    /**
     * The binding is held through viewLifecycle, so it is read only between onCreateView and the
     * view's destruction.
     */
    private var binding: BottomSheetAddFriendsBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAddFriendsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        // Ties sheet dismissal to the list, so dragging the sheet does not compete with scrolling
        // the items.
        tieDismissabilityTo(binding.itemsRecyclerView)

        // Ticking clock shared by all friend items for their relative timestamps
        val currentTimeFlow = flow {
            // The loop ends only through cancellation of the collecting coroutine at delay, which
            // happens when sharing stops or scope is cancelled.
            while (true) {
                emit(Timestamp.now())
                delay(1000)
            }
        }.shareIn(
            scope,
            SharingStarted.WhileSubscribed(),
            1
        )
        val formatter = ShortTimestampDifferenceFormatter(requireContext())

        binding.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                    viewModel.onSearchTermChanged(text.toString())
                override fun afterTextChanged(s: Editable?) = Unit
            }
        )

        binding.itemsRecyclerView.bindItems(
            viewModel.sections.unwrapSectionedList().toSectionedListItems {
                it is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel
                        || it is AddFriendsModalViewModel.InviteContactsSectionViewModel
                        || it is AddFriendsModalViewModel.FriendsSectionViewModel
                        || it is AddFriendsModalViewModel.UsersOnBunchSectionViewModel
                        || it is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel
            }
        ) {
            addSectionHeaderType<ItemSectionHeaderBinding> { section ->
                scope.launch { section.title.collect { title.text = it } }
            }
            addSectionItemType<AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactsItemViewModel, ItemInviteContactsBinding> { item ->
                scope.launch { item.title.collect { inviteButton.text = it } }
                inviteButton.setOnClickListener { item.onInviteTapped() }
            }
            addSectionItemType<ListLoadingItemViewModel, ItemLoadingBinding> { }
            addSectionItemType<ListEmptyItemViewModel, ItemEmptyBinding> { item ->
                message.text = item.message
            }
            addSectionItemType<AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel, ItemSuggestedFriendBinding> { item ->
                scope.launch { item.name.collect { name.text = it } }
                avatar.setOnClickListener { item.onProfileTapped() }
                name.setOnClickListener { item.onProfileTapped() }
                // Add and reject go through the nested addFriendViewModel, while profile taps go
                // to the item itself.
                addButton.setOnClickListener { item.addFriendViewModel.onAddButtonTapped() }
                rejectButton.setOnClickListener { item.addFriendViewModel.onRejectSuggestionButtonTapped() }
            }
            addSectionItemType<AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel, ItemFriendBinding> { item ->
                val presenceState = combine(
                    item.isRecent, item.presence, item.unreadMessagesCount
                ) { isRecent: Boolean, presence: Presence, unreadMessagesCount: Int ->
                    when (presence) {
                        Presence.ONLINE -> PresenceView.State.ONLINE
                        Presence.IN_A_PARTY -> PresenceView.State.ONLINE
                        Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
                        Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
                        Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
                        // Offline is the only presence refined by other inputs: unread messages
                        // take priority over being a recent friend, so an offline recent friend
                        // with 2 unread shows UNREAD_MESSAGES.
                        Presence.OFFLINE -> when {
                            unreadMessagesCount > 0 -> PresenceView.State.UNREAD_MESSAGES
                            isRecent -> PresenceView.State.NEW_FRIEND
                            else -> PresenceView.State.OFFLINE
                        }
                    }
                }
                // The tags view depends only on recency and unread count, so it is fed separately
                // from presence and updates when either changes.
                val offlineTags = combine(item.isRecent, item.unreadMessagesCount, ::Pair)
                // Each friend row combines its own lastSeen with the shared one-second tick, so
                // the relative text is reformatted every second even when lastSeen does not
                // change.
                val timestamps = combine(item.lastSeen, currentTimeFlow, ::Pair)
                scope.launch { presenceState.collect { presenceView.state = it } }
                scope.launch {
                    offlineTags.collect { (isRecent, unreadMessagesCount) ->
                        offlineTagsView.bind(isRecent, unreadMessagesCount)
                    }
                }
                scope.launch {
                    timestamps.collect { (lastSeen, currentTime) ->
                        lastSeenText.text = formatter.format(lastSeen, currentTime)
                    }
                }
                joinButton.setOnClickListener { item.onJoinTapped() }
                root.setOnClickListener { item.onProfileTapped() }
            }
            addSectionItemType<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.UserItemViewModel, ItemUserOnBunchBinding> { item ->
                scope.launch { item.name.collect { name.text = it } }
            }
            addSectionItemType<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactItemViewModel, ItemContactOnBunchBinding> { item ->
                scope.launch { item.name.collect { name.text = it } }
            }
            addSectionItemType<ListLoadMoreItemViewModel, ItemLoadMoreBinding> { item ->
                scope.launch { item.loadMore() }
            }
            addSectionItemType<ListFooterItemViewModel, ItemFooterBinding> { }
        }

        // Scrolling the results hides the keyboard opened by the search field.
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
    }

}
