/*
 * Shows a bottom sheet where the user searches their friends, ticks the ones to add to a group
 * chat and saves the choice. The view model is built lazily from the navigation arguments and
 * hosts all state: search term, sectioned results, current selection and selection count. The
 * layout is inflated asynchronously, so the views are bound only in onAsyncViewCreated. From then
 * on, search edits flow to the view model, and its flows drive the result list, the strip of
 * selected avatars and the save button.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.addSectionItemType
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
import live.bunch.model.AccountId
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding
import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding
import live.bunch.unicorn.databinding.AdapterItemSelectableFriendListItemBinding
import live.bunch.unicorn.databinding.AdapterItemSelectedFriendAvatarBinding
import live.bunch.unicorn.databinding.BottomSheetAddGroupMembersBinding
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class AddGroupChatMembersFragment : StandardBottomSheetFragment() {

    /**
     * Only excludedIds is read here; each raw id is wrapped in AccountId before it reaches the
     * view model.
     */
    private val args: AddGroupChatMembersFragmentArgs by navArgs()

    /**
     * Assigned in onAsyncViewCreated once the inflated layout exists, so every use of binding sits
     * in that method or in listeners it installs.
     */
    private var binding by viewLifecycle<BottomSheetAddGroupMembersBinding>()

    /**
     * The sheet fills the whole available height while the keyboard is up and 0.8 of it when the
     * keyboard is hidden.
     */
    override val heightRatios = HeightRatios(
        withKeyboardVisible = 1f,
        withKeyboardHidden = 0.8f
    )

    /**
     * Being lazy, args, resultProducer() and scope are read on first access rather than at
     * construction. The selection starts empty, since preselectedUserIds is an empty list.
     */
    override val viewModel: AddGroupMembersModalViewModel by lazy {
        core().viewModels.addGroupMembersViewModel(
            preselectedUserIds = emptyList(),
            excludedUserIds = args.excludedIds.map { AccountId(it) },
            resultProducer = resultProducer(),
            scope = scope
        )
    }

    /**
     * Returns the view from createViewAsync for the bottom_sheet_add_group_members layout; wiring
     * of that layout waits for onAsyncViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createViewAsync(
        layoutResourceId = R.layout.bottom_sheet_add_group_members,
        parent = container
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)

        // Binding must happen before any view below is touched.
        binding = BottomSheetAddGroupMembersBinding.bind(view)
        tieDismissabilityTo(binding.itemsRecyclerView)

        // Each change forwards the whole current text, not the edited fragment, so the view model
        // always gets the complete search term.
        binding.searchEditText.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            viewModel.onSearchTermChanged(text.toString())
        })

        // While the search field has focus the title section is removed from layout (GONE), giving
        // the list more room; it returns when focus leaves.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            binding.topTitleSection.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }

        // The view model's sections are flattened into one list of section items. The adapter
        // chooses a layout by item class: an invite prompt for the zero-friends state, a "no
        // results" message built from the live search term, or a selectable friend row.
        val rootSectionedList = viewModel.sections.unwrapSectionedList()
        binding.itemsRecyclerView.bindItems(
            items = rootSectionedList.toSectionedListItems(),
            setupAdapter = {
                registerAdapterDataObserver(
                    PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView)
                )

                addSectionItemType<SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel, AdapterItemInviteFriendsBinding>(
                    inflate = { parent, inflater ->
                        AdapterItemInviteFriendsBinding.inflate(inflater, parent, false)
                    },
                    bind = { item, binding: AdapterItemInviteFriendsBinding ->
                        binding.noResultsTextView.setText(R.string.chat_invite_friends_description)
                        binding.actionButton.setOnClickListener { item.onAddFriendsTapped() }
                    }
                )

                addSectionItemType<SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel, AdapterItemNoResultsBinding>(
                    inflate = { parent, inflater ->
                        val binding = AdapterItemNoResultsBinding.inflate(inflater, parent, false)
                        binding.actionButton.visibility = View.GONE
                        binding
                    },
                    bind = { item, binding: AdapterItemNoResultsBinding ->
                        binding.noResultsTextView.bindText(
                            item.searchTerm.map { getString(
                                R.string.search_no_results_for_x,
                                it
                            ) }
                        )
                    }
                )

                addSectionItemType<SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel, AdapterItemSelectableFriendListItemBinding>(
                    inflate = { parent, inflater ->
                        AdapterItemSelectableFriendListItemBinding.inflate(inflater, parent, false)
                    },
                    bind = { item, binding: AdapterItemSelectableFriendListItemBinding ->
                        binding.root.clipToOutline = true
                        binding.displayPic.bindProfilePicture(item.profilePicture)
                        binding.checkbox.bindImageDrawable(
                            item.isSelected.map {
                                // Re-evaluated on each isSelected emission, so tapping a row and
                                // toggling selection in the view model flips the circle between
                                // selected and deselected without rebinding the row.
                                if (it) R.drawable.ic_bunch_circle_selected else R.drawable.ic_bunch_circle_deselected
                            }
                        )
                        binding.displayName.bindText(item.displayName)
                        binding.username.bindText(item.username.map { getString(R.string.common_at_x, it) })

                        binding.root.setOnClickListener { item.onItemTapped() }
                    }
                )
            }
        )

        // Scrolling the results closes the keyboard opened by the search field.
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()

        // The horizontal selection strip mirrors viewModel.selectedFriends. Its dismiss button
        // asks the view model to drop that friend, which should also clear the matching row's
        // checkbox through the same selection state.
        binding.selectedUsersContainer.bindItems(
            items = viewModel.selectedFriends,
            setupAdapter = {
                addViewType(
                    SelectFriendsModalViewModel.SelectedFriendItemViewModel::class,
                    createViewBinding = { parent, inflater ->
                        AdapterItemSelectedFriendAvatarBinding.inflate(inflater, parent, false)
                    },
                    bindView = { item, binding ->
                        binding.displayPic.bindProfilePicture(item.profilePicture)
                        binding.dismissButton.setOnClickListener { item.onRemoveSelectionTapped() }
                        binding.displayName.bindText(item.displayName)
                    }
                )
            }
        )

        // Save stays hidden until something is picked: a count of 0 hides it, 1 or more shows it.
        binding.saveButton.bindVisible(viewModel.totalSelected.map { it > 0 })
        // Saving is left entirely to the view model, which was handed resultProducer() when it was
        // created.
        binding.saveButton.setOnClickListener { viewModel.onSaveTapped() }
    }
}
