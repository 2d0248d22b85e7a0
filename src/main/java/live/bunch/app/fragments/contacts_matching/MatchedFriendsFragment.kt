/*
 * Shows a full-width dialog listing contacts who were matched as friends and offers to add them or
 * postpone. The layout is inflated asynchronously, and every view is wired up in
 * onAsyncViewCreated. Text, enabled, loading and image states are bound to flows from the view
 * model. Taps on the buttons and row checkboxes are passed back to the view model. The list uses
 * an expanded row layout for single-friend items and a checkbox row layout for multiple-friend
 * items.
 */
package live.bunch.app.fragments.contacts_matching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding
import live.bunch.unicorn.databinding.AdapterItemMatchedContactExpandedBinding
import live.bunch.unicorn.databinding.DialogMatchedFriendsBinding
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class MatchedFriendsFragment : StandardDialogFragment() {

    override val occupyFullWidth: Boolean = true

    /**
     * Set from the inflated view in onAsyncViewCreated, so it must not be read before that
     * callback runs.
     */
    private var binding by viewLifecycle<DialogMatchedFriendsBinding>()

    /**
     * The layout is inflated asynchronously, so no view is touched here and all wiring waits for
     * onAsyncViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createViewAsync(R.layout.dialog_matched_friends, container)

    /**
     * Created lazily on first access, using the fragment's scope and resultProducer().
     */
    override val viewModel by lazy { core().viewModels.matchedFriends(scope, resultProducer()) }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)

        // Must come first, because every binding below reads views through this field.
        binding = DialogMatchedFriendsBinding.bind(view)

        // Binding title
        binding.titleTextView bindText combine(viewModel.numOfMatches, viewModel.firstMatchedName) { numOfMatches, firstMatchedName ->
                    if (numOfMatches == 1) {
                        // Exactly one match shows that friend's name, with an empty name if none
                        // is known. Any other count, including 0 or 3, takes the plural branch and
                        // shows the number.
                        getString(R.string.x_is_on_bunch, firstMatchedName ?: "")
                    } else {
                        getString(R.string.you_have_x_friends_on_bunch, numOfMatches)
                    }
                }

        // Binding the add button
        binding.addFriendButton bindText viewModel.numOfMatches.map { if (it == 1) getString(R.string.friends_add_friend) else getString(R.string.friends_add_friends) }
        // The button follows the view model's enabled and loading flows, so no button state is set
        // here.
        binding.addFriendButton bindEnabled viewModel.isAddFriendEnabled
        binding.addFriendButton bindLoading viewModel.isAddFriendLoading

        binding.addFriendButton.setOnClickListener {
            viewModel.onAddFriendTapped()
        }

        // Binding the "maybe later" button
        binding.laterButton.setOnClickListener {
            viewModel.onMaybeLaterTapped()
        }

        // Binding list items
        val sections = viewModel.sections.unwrapSectionedList()
        // The sections flow is unwrapped and flattened into sectioned list items. The predicate is
        // tested against sections of type MembersSectionViewModel.
        binding.itemsRecyclerView.bindItems(sections.toSectionedListItems {
            it is GroupChatDetailsViewModel.MembersSectionViewModel
        }) {

            // Preserve first item visibility.
            registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(binding.itemsRecyclerView))

            // Matches item rows backed by SingleFriendItemViewModel. The casts inside the binder
            // rely on this predicate having checked the same types.
            addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel },
                { parent, inflater -> AdapterItemMatchedContactExpandedBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, itemBinding: ViewBinding ->
                    val expandedBinding = itemBinding as AdapterItemMatchedContactExpandedBinding
                    val friend = item.itemViewModel as MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel
                    // Clips the row's content to the outline of its root view.
                    expandedBinding.root.setClipToOutline(true)
                    expandedBinding.displayNameTextView bindText friend.displayName
                    expandedBinding.profilePictureImageView.bindProfilePicture(friend.profilePicture)
                    // Each contact name is formatted into the "as x in your contacts" string
                    // before it is shown.
                    expandedBinding.contactNameText bindText friend.contactsName.map { getString(R.string.as_x_in_your_contacts, it) }
                },
                { }
            )

            // Matches item rows backed by MultipleFriendsItemViewModel, which get the compact
            // layout with a selection checkbox.
            addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel },
                { parent, inflater -> AdapterItemMatchedContactBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, itemBinding: ViewBinding ->
                    val contactBinding = itemBinding as AdapterItemMatchedContactBinding
                    val friend = item.itemViewModel as MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel
                    contactBinding.root.setClipToOutline(true)
                    contactBinding.displayName bindText friend.displayName
                    contactBinding.contactNameText bindText friend.contactsName.map { getString(R.string.as_x_in_your_contacts, it) }
                    contactBinding.displayPic.bindProfilePicture(friend.profilePicture)
                    // The checkbox image follows isSelected, showing the selected or deselected
                    // circle drawable.
                    contactBinding.checkbox bindImageDrawable friend.isSelected.map { isSelected ->
                        if (isSelected) R.drawable.ic_bunch_circle_selected else R.drawable.ic_bunch_circle_deselected
                    }
                    // The tap only notifies the item's view model, and the image changes only if
                    // isSelected emits a new value.
                    contactBinding.checkbox.setOnClickListener { friend.onActionTapped() }
                },
                { }
            )
        }
    }
}
