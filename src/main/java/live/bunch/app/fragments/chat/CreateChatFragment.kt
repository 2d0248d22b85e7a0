/*
 * Shows a bottom sheet where the user picks friends and starts a chat. It binds the flows of a
 * StartChatModalViewModel to a layout that is inflated asynchronously. Search text goes to the
 * view model, and its sections feed the main list of friend rows or a no-results row. Its
 * selectedFriends feed the avatar strip, and totalSelected drives the title and the save button's
 * visibility and label. Taps go back to the item or screen view models, and the UI redraws from
 * their flows rather than changing views directly.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding
import live.bunch.unicorn.databinding.AdapterItemSelectableFriendListItemBinding
import live.bunch.unicorn.databinding.AdapterItemSelectedFriendAvatarBinding
import live.bunch.unicorn.databinding.BottomSheetCreateGroupChatBinding
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.NoResultsSectionViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel.SelectedFriendItemViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class CreateChatFragment :
    StandardBottomSheetFragment()
{
    /**
     * Created lazily on first access rather than when the fragment is constructed, with both list
     * arguments starting empty.
     */
    override val viewModel: StartChatModalViewModel by lazy {
        core().viewModels.startChatViewModel(
            emptyList(),
            emptyList(),
            resultProducer(),
            scope
        )
    }

    /**
     * Held through the viewLifecycle delegate and assigned only in onAsyncViewCreated, so every
     * use of binding must happen there or later.
     */
    private var binding
        by viewLifecycle<BottomSheetCreateGroupChatBinding>()

    /**
     * Sets the sheet's height ratio to 1 while the keyboard is shown and 0.8 while it is hidden.
     */
    override val heightRatios =
        HeightRatios(
            withKeyboardVisible = 1f,
            withKeyboardHidden = 0.8f
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view from createViewAsync; the layout's bindings are wired later, in
        // onAsyncViewCreated, rather than here.
        return createViewAsync(
            R.layout.bottom_sheet_create_group_chat,
            container
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the base fragment's own view setup comes first.
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {

        super.onAsyncViewCreated(view)

        // Must come before every binding access below, since the delegate has no value until this
        // assignment.
        binding = BottomSheetCreateGroupChatBinding.bind(view)

        // Tie recyclerview scrolling to dismissability
        tieDismissabilityTo(binding.itemsRecyclerView)

        // Bottom sheet title
        binding.titleTextView.bindText(
            viewModel.totalSelected.map { totalSelected ->
                if (totalSelected == 0) {
                    // With 0 selected the title uses a fixed string; with 3 selected it formats
                    // group_chat_create_x_selected with 3.
                    getString(R.string.group_chat_create_none_selected_title)
                } else {
                    getString(R.string.group_chat_create_x_selected, totalSelected)
                }
            }
        )

        // Search bar
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, including deletions, so the view
                // model always sees the full term and not a diff.
                viewModel.onSearchTermChanged(sequence.toString())
            }
            override fun afterTextChanged(sequence: Editable?) {}
        })

        // Search bar - details
        binding.searchEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.topTitleSection.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }

        // Items list
        binding.itemsRecyclerView.bindItems(
            viewModel.sections.unwrapSectionedList().toSectionedListItems()
        ) {

            // Registered on the adapter before any view types are added, so it sees every data
            // change the list reports.
            registerAdapterDataObserver(
                PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView)
            )

            // No results
            addViewType(
                { item -> item is SectionedListItem.Item<*> && item.itemViewModel is NoResultsSectionViewModel.NoResultsItemViewModel },
                { parent, inflater -> AdapterItemNoResultsBinding.inflate(inflater, parent, false)
                    .apply {
                        // Hidden because this row only shows the no-results message here.
                        actionButton.visibility = View.GONE
                    }},
                { item: SectionedListItem.Item<*>, viewBinding: ViewBinding ->
                    val binding = viewBinding as AdapterItemNoResultsBinding
                    val vm = item.itemViewModel as NoResultsSectionViewModel.NoResultsItemViewModel
                    // The message follows the searchTerm flow, so it updates if the term changes
                    // while the row is bound.
                    binding.noResultsTextView.bindText(vm.searchTerm.map { term ->
                        getString(R.string.search_no_results_for_x, term)
                    })
                },
                {  }
            )

            // Items
            addViewType(
                { item -> item is SectionedListItem.Item<*> && item.itemViewModel is FriendItemViewModel },
                { parent, inflater -> AdapterItemSelectableFriendListItemBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, viewBinding: ViewBinding ->

                    val binding = viewBinding as AdapterItemSelectableFriendListItemBinding
                    // The cast is guaranteed by the matcher above, which only accepts items whose
                    // itemViewModel is a FriendItemViewModel.
                    val vm = item.itemViewModel as FriendItemViewModel

                    // Clips the row's children to the root view's outline shape.
                    binding.root.clipToOutline = true

                    // Pic
                    binding.displayPic.bindProfilePicture(vm.profilePicture)

                    // Checkbox
                    binding.checkbox.bindImageDrawable(
                        vm.isSelected.map { isSelected ->
                            if (isSelected) {
                                // The checkbox image is picked from isSelected each time it emits,
                                // so a tap only redraws once the view model flips that flag.
                                R.drawable.ic_bunch_circle_selected
                            } else {
                                R.drawable.ic_bunch_circle_deselected
                            }
                        }
                    )

                    // Names
                    binding.displayName.bindText(vm.displayName)
                    // The username is shown through the common_at_x format string rather than as
                    // raw text.
                    binding.username.bindText(vm.username.map { username ->
                        getString(R.string.common_at_x, username)
                    })

                    // Taps
                    binding.root.setOnClickListener {
                        // The row keeps no selection state itself; the view model updates
                        // isSelected, and totalSelected and selectedFriends follow from that.
                        vm.onItemTapped()
                    }
                },
                { binding ->
                }
            )
        }

        // Dismiss keyboard while scrolling
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()

        // Selected users
        binding.selectedUsersContainer.bindItems(viewModel.selectedFriends) {
            // This strip has one view type, matched by the item's class rather than by a predicate
            // as in the main list.
            addViewType(
                SelectedFriendItemViewModel::class,
                { parent, inflater -> AdapterItemSelectedFriendAvatarBinding.inflate(inflater, parent, false) },
                { item, binding ->

                    binding.displayPic.bindProfilePicture(item.profilePicture)
                    binding.dismissButton.setOnClickListener {
                        // Removing an avatar here goes through the same view model selection, so
                        // the matching checkbox in the main list redraws from its own isSelected
                        // flow.
                        item.onRemoveSelectionTapped()
                    }
                    // Like the main list, the strip redraws from selectedFriends after each change
                    // to the selection.
                    binding.displayName.bindText(item.displayName)
                }
            )
        }

        // Save
        binding.saveButton.apply {

            // Vis
            bindVisible(
                viewModel.totalSelected.map { count -> count > 0 }
            )

            // A count of 1 shows chat_start_chat and 2 or more show chat_start_group_chat; at 0
            // the button is hidden by bindVisible above.
            bindText(viewModel.totalSelected.map { count ->
                if (count == 1) {
                    getString(R.string.chat_start_chat)
                } else {
                    getString(R.string.chat_start_group_chat)
                }
            })

            // Click
            setOnClickListener {
                // What saving does with the selection is left to the view model.
                viewModel.onSaveTapped()
            }
        }
    }
}
