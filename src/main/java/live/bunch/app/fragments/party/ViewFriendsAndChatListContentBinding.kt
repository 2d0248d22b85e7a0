/*
 * Connects a friends-and-chat list view binding to its view model. Search text and focus changes
 * go to the view model, and the view model's sections come back as rows in the RecyclerView. The
 * two timestamp formatters are created once per bind and shared by every row registration that
 * needs them. bindFriendItem fills one friend row from its item view model: picture, name,
 * presence, a single visible action button, and the row's taps, which it sends back to the view
 * model.
 */
package live.bunch.app.fragments.party

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.bind
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.app.utils.playAnimationThenFadeOutAndHide
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel
import live.bunch.viewmodel.party.JoinActionType as ActionType

/**
 * Each call adds a new text watcher, a new focus listener and a new list binding, so it should run
 * once per binding instance.
 */
fun ViewFriendsAndChatListContentBinding.bind(viewModel: FriendsAndChatListViewModel) {
    // Both formatters take the root view's context and are passed by reference to the row
    // registrations below, so all rows share these two instances.
    val relativeTimestampFormatter = ChatListTimestampDifferenceFormatter(root.context)
    val shortTimestampDiffFormatter = ShortTimestampDifferenceFormatter(root.context)

    searchEditText.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Sends the whole current text on every edit, not the changed range, so pasting five
            // characters yields one call carrying the full term.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onSearchTermChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    )

    // Sends both gaining and losing focus, so the view model always holds the field's latest focus
    // state.
    searchEditText.setOnFocusChangeListener { _, hasFocus ->
        viewModel.onSearchFocusChanged(hasFocus)
    }

    // The sections are flattened into list items, with a header for the sections
    // FriendsListSectionFilter picks.
    itemsRecyclerView.bindItems(
        viewModel.sections.unwrapSectionedList().toSectionedListItems(FriendsListSectionFilter)
    ) {
        // Attaches an observer that holds itemsRecyclerView to this list's adapter, so it is
        // notified of the adapter's data changes.
        registerAdapterDataObserver(
            PreserveFirstItemVisibilityDataObserver(itemsRecyclerView)
        )

        // Each registration pairs one predicate with three new instances: an inflater, a binder
        // and a recycling action. Some binders receive this whole content binding, and some
        // receive one of the formatters created above. Header registrations come first, the
        // catch-all section header last among them.
        addViewType(
            ChatsSectionHeaderPredicate,
            LargeWithButtonHeaderBindingFactory(),
            ChatsSectionHeaderBinder(this@bind),
            SectionHeaderBindingCallback()
        )
        addViewType(
            SearchFriendsHeaderFilter,
            LargeSectionHeaderWithButtonBindingFactory(),
            SearchFriendsHeaderWithButtonBinder(this@bind),
            NoOpHeaderBindingAction()
        )
        addViewType(
            SectionHeaderPredicate,
            LargeSectionHeaderBindingFactory(),
            LargeSectionHeaderBinder(this@bind),
            NoOpSectionBindingAction()
        )
        addViewType(
            FriendRequestsItemPredicate,
            FriendRequestsItemBindingFactory(),
            FriendRequestsItemBinder(this@bind),
            FriendRequestsNoOpAction()
        )
        addViewType(
            GrantContactsPermissionItemMatcher,
            GrantContactsPermissionItemInflater(),
            GrantContactsPermissionItemBinder(),
            GrantContactsPermissionViewBindingNoOp()
        )
        // Only this registration gets the short formatter, the same type bindFriendItem takes; the
        // time-aware registrations below get the relative one.
        addViewType(
            FriendItemPredicate,
            FriendItemBindingFactory(),
            FriendItemBinder(shortTimestampDiffFormatter),
            ItemBindingCallback()
        )
        addViewType(
            DirectChatItemPredicate,
            DirectChatItemBindingFactory(),
            DirectChatItemBinder(this@bind, relativeTimestampFormatter),
            DirectChatBindingCallback()
        )
        addViewType(
            GroupChatItemPredicate,
            GroupChatItemBindingFactory(),
            GroupChatItemBinder(this@bind, relativeTimestampFormatter),
            ItemBindingUnbinder()
        )
        addViewType(
            ClubChatItemPredicate,
            ClubChatItemBindingFactory(),
            ClubChatItemBinder(this@bind, relativeTimestampFormatter),
            ItemBindingUnbinder()
        )
        addViewType(
            NoResultsItemPredicate(),
            NoFriendResultsViewHolderFactory(),
            NoFriendResultsItemBinder(this@bind),
            NoFriendResultsNoOpAction()
        )
        addViewType(
            AddMoreFriendsItemPredicate,
            AddMoreFriendsItemBindingFactory(),
            AddMoreFriendsItemBinder(),
            AddMoreFriendsNoOpAction()
        )
        addViewType(
            SeeMoreItemMatcher,
            SeeMoreItemInflater(),
            SeeMoreItemBinder(),
            SeeMoreViewBindingNoOp()
        )
        addViewType(
            SuggestedFriendItemMatcher,
            SuggestedFriendItemInflater(),
            SuggestedFriendItemBinder(),
            SuggestedFriendViewBindingNoOp()
        )
        addViewType(
            InviteFromOtherAppsCarouselItemMatcher,
            ThirdPartyShareOptionsItemInflater(),
            ThirdPartyShareOptionsItemBinder(),
            InviteFromOtherAppsCarouselViewBindingNoOp()
        )
        addViewType(
            InviteFriendsItemMatcher,
            InviteFriendsBindingFactory(),
            InviteFriendsBinder(),
            InviteFriendsViewBindingNoOp()
        )
    }

    // Scrolling the list hides a keyboard opened from searchEditText.
    itemsRecyclerView.dismissKeyboardWhenScrolling()
}

/**
 * Listeners are set again on every call, and setOnClickListener replaces the previous one, so a
 * reused row only ever reports taps to its latest item view model.
 */
internal fun bindFriendItem(
    viewModel: FriendsAndChatListViewModel.FriendItemViewModel,
    binding: AdapterItemFriendBinding,
    timeDiffFormatter: ShortTimestampDifferenceFormatter
) {
    // Clips the row's children to the outline of the root's background.
    binding.root.setClipToOutline(true)

    // Hidden on every bind so a reused row never shows an animation left over from an earlier wave
    // tap.
    binding.waveAnimation.isVisible = false

    binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture.map { it })

    binding.displayNameTextView.bindText(viewModel.displayName)

    // The presence view gets the same short formatter this row was given.
    binding.presenceView.bind(viewModel.presenceViewModel, timeDiffFormatter)

    // Only the button matching the current action type is shown
    binding.waveButton.bindVisible(viewModel.actionType.map { it == ActionType.WAVE })
    // At most one button is visible for each value; for example, KNOCK shows only knockButton. A
    // value matching none of the four leaves all four hidden.
    binding.knockButton.bindVisible(viewModel.actionType.map { it == ActionType.KNOCK })
    binding.joinButton.bindVisible(viewModel.actionType.map { it == ActionType.JOIN })
    binding.hereButton.bindVisible(viewModel.actionType.map { it == ActionType.IN_SAME_PARTY })

    // All four buttons follow the same loading and enabled flows, so whichever button is visible
    // reflects them.
    listOf(
        binding.waveButton,
        binding.knockButton,
        binding.joinButton,
        binding.hereButton
    ).forEach { button ->
        button.bindLoading(viewModel.isActionButtonLoading)
        button.bindEnabled(viewModel.isActionButtonEnabled)
    }

    // Tells the view model first, then plays the wave animation on this row only; nothing reports
    // the animation back to the view model.
    binding.waveButton.setOnClickListener {
        viewModel.onWaveTapped()
        binding.waveAnimation.playAnimationThenFadeOutAndHide()
    }
    binding.knockButton.setOnClickListener {
        viewModel.onKnockTapped()
    }
    binding.joinButton.setOnClickListener {
        viewModel.onJoinTapped()
    }
    // Taps on the picture go to this listener and not to the root's listener, so onItemTapped is
    // not fired for them.
    binding.profilePictureImageView.setOnClickListener {
        viewModel.onProfileTapped()
    }
    binding.root.setOnClickListener {
        viewModel.onItemTapped()
    }
}
