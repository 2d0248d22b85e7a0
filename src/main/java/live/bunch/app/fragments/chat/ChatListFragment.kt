/*
 * Shows the chat list as a bottom sheet whose rows come from ChatListViewModel sections, with
 * invite, direct, group and club chat rows each bound by item type. The view is inflated through
 * createViewAsync, so all binding work waits for onAsyncViewCreated, where the root binding is
 * first assigned. Search text and button taps go to the view model, which is built lazily from the
 * navigation arguments and scope. Row taps go through small listener classes that each call one
 * view model method.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemClubChatBinding
import live.bunch.unicorn.databinding.AdapterItemDirectChatBinding
import live.bunch.unicorn.databinding.AdapterItemGroupChatBinding
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding
import live.bunch.unicorn.databinding.BottomSheetChatListBinding
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class ChatListFragment : StandardBottomSheetFragment() {

    /**
     * Only valid after onAsyncViewCreated assigns it, so do not read it from onCreateView or
     * onViewCreated.
     */
    private var binding by viewLifecycle<BottomSheetChatListBinding>()
    private val args by navArgs<ChatListFragmentArgs>()
    /**
     * Built on first access, so the navigation arguments must already be set by then.
     * openGroupCreation is read once and later argument changes are ignored.
     */
    override val viewModel by lazy { core().viewModels.chatList(args.openGroupCreation, scope) }
    override val heightRatios: StandardBottomSheetFragment.HeightRatios = StandardBottomSheetFragment.HeightRatios(1f, 0.8f)

    /**
     * Lazy because requireContext throws before the fragment is attached, so this must not be read
     * earlier.
     */
    internal val timeFormatter by lazy { ChatListTimestampDifferenceFormatter(requireContext()) }

    /**
     * Returns the view from createViewAsync instead of inflating the binding here. Setup that
     * needs child views belongs in onAsyncViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createViewAsync(R.layout.bottom_sheet_chat_list, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the view returned by onCreateView, before the asynchronous content setup.
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)

        // The only place binding is assigned; every later step depends on it.
        binding = BottomSheetChatListBinding.bind(view)

        // The button's visibility tracks the isCreateChatVisible flow rather than being set once.
        binding.createNewChatButton.bindVisible(viewModel.isCreateChatVisible)

        binding.createNewChatButton.setOnClickListener {
            viewModel.onNewChatTapped()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, including deletions. If s is null,
                // the Kotlin null-safe toString sends the string "null".
                viewModel.onSearchTermChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) { }

        })
        // Hide the title section while the search field has focus
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.topTitleSection.isVisible = !hasFocus
        }

        // Inside the item type lambdas below, binding is the row's own binding, which shadows the
        // fragment's binding. Only the observer line uses the fragment's recycler view.
        binding.itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems()) {
            // Registered on this adapter so that list updates are watched against the fragment's
            // recycler view.
            registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView))

            // A tap on the invite row calls onAddFriendsTapped.
            addSectionItemType<ChatListViewModel.InviteFriendsItemViewModel, AdapterItemInviteFriendsBinding>(
                { parent, inflater -> AdapterItemInviteFriendsBinding.inflate(inflater, parent, false) }
            ) { itemViewModel, binding ->
                binding.root.setOnClickListener(InviteFriendsClickListener(itemViewModel))
            }
            // Unlike the group and club rows, the direct chat's mostRecentMessage is passed to
            // PlaceholderStringFlow as is, without a map.
            addSectionItemType<ChatListViewModel.DirectChatItemViewModel, AdapterItemDirectChatBinding>(
                { parent, inflater -> AdapterItemDirectChatBinding.inflate(inflater, parent, false) }
            ) { itemViewModel, binding ->
                binding.titleTextView.bindText(itemViewModel.displayName)
                // The subtitle and timestamp flows get this fragment as a second argument, written
                // as this@ChatListFragment because this here is the adapter scope.
                binding.subtitleTextView.bindText(PlaceholderStringFlow(itemViewModel.mostRecentMessage, this@ChatListFragment))
                binding.messageTimestampTextView.bindText(TimestampStringFlow(itemViewModel.mostRecentMessageTimestamp, this@ChatListFragment))
                binding.root.setOnClickListener(DirectChatItemClickListener(itemViewModel))
                // A tap on the avatar opens the profile, and a tap anywhere else on the row opens
                // the chat.
                binding.profilePictureImageView.setOnClickListener(DirectChatProfileClickListener(itemViewModel))
            }
            addSectionItemType<ChatListViewModel.GroupChatItemViewModel, AdapterItemGroupChatBinding>(
                { parent, inflater -> AdapterItemGroupChatBinding.inflate(inflater, parent, false) }
            ) { itemViewModel, binding ->
                binding.titleTextView.bindText(itemViewModel.displayName)
                // Group and club messages are objects, so only their content text is shown as the
                // subtitle.
                binding.subtitleTextView.bindText(PlaceholderStringFlow(itemViewModel.mostRecentMessage.map { it.content }, this@ChatListFragment))
                binding.messageTimestampTextView.bindText(TimestampStringFlow(itemViewModel.mostRecentMessageTimestamp, this@ChatListFragment))
                binding.root.setOnClickListener(GroupChatItemClickListener(itemViewModel))
                binding.profilePicturesContainer.setOnClickListener(GroupChatProfileClickListener(itemViewModel))
            }
            // The title comes from clubName, not displayName, and a tap on the emoji logo counts
            // as the profile tap.
            addSectionItemType<ChatListViewModel.ClubChatItemViewModel, AdapterItemClubChatBinding>(
                { parent, inflater -> AdapterItemClubChatBinding.inflate(inflater, parent, false) }
            ) { itemViewModel, binding ->
                binding.titleTextView.bindText(itemViewModel.clubName)
                binding.subtitleTextView.bindText(PlaceholderStringFlow(itemViewModel.mostRecentMessage.map { it.content }, this@ChatListFragment))
                binding.messageTimestampTextView.bindText(TimestampStringFlow(itemViewModel.mostRecentMessageTimestamp, this@ChatListFragment))
                binding.root.setOnClickListener(ClubChatItemClickListener(itemViewModel))
                binding.clubLogoEmojiView.setOnClickListener(ClubChatProfileClickListener(itemViewModel))
            }
        }

        // Registered after the adapter is bound, on the same recycler view.
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
    }
}
