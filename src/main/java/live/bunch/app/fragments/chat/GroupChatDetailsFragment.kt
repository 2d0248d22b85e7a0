/*
 * Shows a group chat's details in a bottom sheet: the group name, leave and settings buttons, and
 * a list built from the view model's sections. The chat id decoded from the navigation arguments
 * feeds the lazily created view model. The layout is inflated asynchronously, so all view wiring
 * waits for onAsyncViewCreated, when the binding first exists. The list flattens the sections into
 * header and item rows and gives each row kind its own view binding and tap handlers.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.ChatId
import live.bunch.unicorn.databinding.AdapterItemGroupDetailsInviteItemBinding
import live.bunch.unicorn.databinding.AdapterItemGroupDetailsMemberItemBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.BottomSheetGroupChatDetailsBinding
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class GroupChatDetailsFragment : StandardBottomSheetFragment() {

    // region internal properties

    private val args by navArgs<GroupChatDetailsFragmentArgs>()
    /**
     * The cast throws ClassCastException if the serialized id decodes to a chat kind other than
     * ChatId.Group. Because the property is lazy, decoding waits until first access, when the
     * navigation arguments are readable.
     */
    private val chatId by lazy { ChatId.fromBundle(args.serializedChatId) as ChatId.Group }

    // endregion

    // region StandardBottomSheetFragment

    override val viewModel by lazy { core().viewModels.groupChatDetails(chatId, resultProducer(), scope) }
    override val heightRatios = HeightRatios(0.8f, 0.8f)

    // endregion

    // region view lifecycle

    private var binding by viewLifecycle<BottomSheetGroupChatDetailsBinding>()

    // endregion

    // region lifecycle methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from createViewAsync, and the real layout is bound later in
        // onAsyncViewCreated, so binding must not be read from here or from onViewCreated.
        return createViewAsync(R.layout.bottom_sheet_group_chat_details, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // The binding is stored through the viewLifecycle delegate and is bound to the view handed
        // over once asynchronous inflation finishes.
        binding = BottomSheetGroupChatDetailsBinding.bind(view)

        val itemsRecyclerView = binding.itemsRecyclerView

        tieDismissabilityTo(itemsRecyclerView)

        binding.groupNameTextView.bindText(viewModel.displayName)

        binding.leaveGroupButton.setOnClickListener {
            viewModel.onLeaveGroupTapped()
        }

        binding.groupSettingsButton.setOnClickListener {
            viewModel.onSettingsTapped()
        }

        // The predicate decides which sections get a header row. Only MembersSectionViewModel
        // returns true, so the members rows sit under a header while the add-members rows appear
        // with no header.
        itemsRecyclerView.bindItems(
                viewModel.sections.unwrapSectionedList().toSectionedListItems { section ->
                    section is GroupChatDetailsViewModel.MembersSectionViewModel
                }
        ) {
            // The observer is handed the same RecyclerView whose adapter it is registered on.
            registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView))

            // The predicate accepts any header whose section is a ListSectionViewModel, but
            // bindView then requires the members section and throws IllegalArgumentException for
            // any other. This holds only because the header predicate at the bindItems call yields
            // headers for the members section alone. The header text is always the common members
            // string.
            addViewType<SectionedListItem.Header<*>, AdapterItemSectionHeaderBinding>(
                    bindView = { item, itemViewBinding ->
                        val section = item.sectionViewModel as ListSectionViewModel<*>
                        require(section is GroupChatDetailsViewModel.MembersSectionViewModel) {
                            "Unexpected section type: ${section::class.java}"
                        }
                        itemViewBinding.root.text = getString(R.string.common_members)
                    },
                    predicate = { (it as? SectionedListItem.Header<*>)?.sectionViewModel is ListSectionViewModel<*> },
                    createViewBinding = { parent, inflater -> AdapterItemSectionHeaderBinding.inflate(inflater, parent, false) }
            )

            // An add-members row has no bound data. clipToOutline clips its contents to the root's
            // outline, and a tap anywhere on the row forwards to onItemTapped.
            addViewType<SectionedListItem.Item<GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel>, AdapterItemGroupDetailsInviteItemBinding>(
                    bindView = { item, itemViewBinding ->
                        val itemViewModel = item.itemViewModel
                        with(itemViewBinding as AdapterItemGroupDetailsInviteItemBinding) {
                            root.clipToOutline = true
                            root.setOnClickListener {
                                itemViewModel.onItemTapped()
                            }
                        }
                    },
                    predicate = { (it as? SectionedListItem.Item<*>)?.itemViewModel is GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel },
                    createViewBinding = { parent, inflater -> AdapterItemGroupDetailsInviteItemBinding.inflate(inflater, parent, false) }
            )

            // A member row binds the display name, username, profile picture and owner-badge
            // visibility from its item view model.
            addViewType<SectionedListItem.Item<GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel>, AdapterItemGroupDetailsMemberItemBinding>(
                    bindView = { item, itemViewBinding ->
                        val itemViewModel = item.itemViewModel
                        with(itemViewBinding as AdapterItemGroupDetailsMemberItemBinding) {
                            root.clipToOutline = true

                            displayName.bindText(itemViewModel.displayName)
                            username.bindText(itemViewModel.username)
                            displayPic.bindProfilePicture(itemViewModel.profilePicture)
                            owner.bindVisible(itemViewModel.isOwner)

                            // Only taps on the picture open the profile. Taps elsewhere on the row
                            // do nothing, except on the checkbox.
                            displayPic.setOnClickListener {
                                itemViewModel.onProfileTapped()
                            }

                            // A checkbox tap calls onActionTapped on the view model rather than
                            // toggling local state here.
                            checkbox.setOnClickListener {
                                itemViewModel.onActionTapped()
                            }
                        }
                    },
                    predicate = { (it as? SectionedListItem.Item<*>)?.itemViewModel is GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel },
                    createViewBinding = { parent, inflater -> AdapterItemGroupDetailsMemberItemBinding.inflate(inflater, parent, false) }
            )
        }
    }

    // endregion

}
