/*
 * Connects the notifications view to its view model by unwrapping the section list once into a
 * flow that drives both the empty-state visibility and the recycler view's rows. Each row kind is
 * registered with a match rule, a layout inflater and a bind block that sends taps back to that
 * row's view model. Friend request and club invite rows use private helpers that wire their accept
 * and dismiss buttons, loading state, pictures and text flows. Header rows get their title text
 * through the outer binding.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemAddContactBinding
import live.bunch.unicorn.databinding.AdapterItemChangeUsernameBinding
import live.bunch.unicorn.databinding.AdapterItemClubInviteNotificationBinding
import live.bunch.unicorn.databinding.AdapterItemFindMoreFriendsBinding
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsToStartBinding
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleInviteBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.AdapterItemShowMoreBinding
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding
import live.bunch.unicorn.databinding.AdapterItemWhatsNewBinding
import live.bunch.unicorn.databinding.ViewNotificationsContentBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

fun ViewNotificationsContentBinding.bind(viewModel: NotificationsModuleViewModel) {
    // This one unwrapped flow feeds both the empty-state binding and the list binding, so the
    // empty view and the rows always reflect the same section list.
    val sectionedList = viewModel.sections.unwrapSectionedList()

    // The empty state is shown while no section has content.
    emptyState.bindVisible(sectionedList.map { it.sections.isEmpty() })

    itemsRecyclerView.apply {
        // The predicate accepts five section types and rejects ZeroStateSectionViewModel, the one
        // section type named in this file that is left out.
        bindItems(
            sectionedList.toSectionedListItems { it is NotificationsModuleViewModel.FriendRequestsSectionViewModel || it is NotificationsModuleViewModel.ClubInvitesSectionViewModel || it is NotificationsModuleViewModel.WhatsNewSectionViewModel || it is NotificationsModuleViewModel.SuggestedFriendsSectionViewModel || it is NotificationsModuleViewModel.AddContactsSectionViewModel },
        ) {
            // The match rule checks both that the entry is an Item and that its view model has the
            // exact nested type. The bind block below casts without checking, so it relies on this
            // rule having matched. If the rule is changed without the cast, a ClassCastException
            // follows.
            addViewType(
                {
                    it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel
                },
                AdapterItemInviteFriendsToStartBinding::inflate,
                { item ->
                    val itemViewModel = (item as SectionedListItem.Item<*>).itemViewModel as NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel
                    root.setOnClickListener { itemViewModel.onItemTapped() }
                },
            )

            addViewType(
                {
                    it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.AddContactsSectionViewModel.AddContactViewModel
                },
                AdapterItemAddContactBinding::inflate,
                { item ->
                    val itemViewModel = (item as SectionedListItem.Item<*>).itemViewModel as NotificationsModuleViewModel.AddContactsSectionViewModel.AddContactViewModel
                    root.setOnClickListener { itemViewModel.onItemTapped() }
                },
            )

            addViewType(
                {
                    it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.AddContactsSectionViewModel.FindMoreFriendsViewModel
                },
                AdapterItemFindMoreFriendsBinding::inflate,
                { item ->
                    val itemViewModel = (item as SectionedListItem.Item<*>).itemViewModel as NotificationsModuleViewModel.AddContactsSectionViewModel.FindMoreFriendsViewModel
                    root.setOnClickListener { itemViewModel.onItemTapped() }
                },
            )

            // Unlike addViewType, the item view model class is given by the lambda's parameter
            // type, so no explicit match rule or cast is written here. Tapping the row and tapping
            // the dismiss button call different view model methods.
            addSectionItemType(AdapterItemWhatsNewBinding::inflate) { itemViewModel: NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel ->
                root.setOnClickListener { itemViewModel.onItemTapped() }
                dismissButton.setOnClickListener { itemViewModel.onDismissTapped() }
            }

            addSectionItemType(AdapterItemChangeUsernameBinding::inflate) { itemViewModel: NotificationsModuleViewModel.WhatsNewSectionViewModel.ChangeUsernameViewModel ->
                root.setOnClickListener { itemViewModel.onItemTapped() }
                dismissButton.setOnClickListener { itemViewModel.onDismissTapped() }
            }

            addSectionItemType(AdapterItemClubInviteNotificationBinding::inflate) { itemViewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel ->
                bindViewModel(itemViewModel)
            }

            // The same show-more layout is registered again below for friend requests. Each
            // registration names its own view model type, so a tap always reaches the section that
            // owns the row.
            addSectionItemType(AdapterItemShowMoreBinding::inflate) { itemViewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.ShowMoreClubInvitesViewModel ->
                root.setOnClickListener { itemViewModel.onItemTapped() }
            }

            addSectionItemType(AdapterItemPartyNotificationModuleInviteBinding::inflate) { itemViewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel ->
                bindViewModel(itemViewModel)
            }

            addSectionItemType(AdapterItemShowMoreBinding::inflate) { itemViewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.ShowMoreFriendRequestsViewModel ->
                root.setOnClickListener { itemViewModel.onItemTapped() }
            }

            addSectionItemType(AdapterItemSuggestedFriendBinding::inflate) { itemViewModel: NotificationsModuleViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendViewModel ->
                root.setOnClickListener { itemViewModel.onItemTapped() }
            }

            // Headers are matched by class alone, unlike item rows. Inside the block, this is the
            // header binding, so this@bind reaches the outer binding to resolve titleRes into
            // text.
            addViewType(
                SectionedListItem.Header::class,
                AdapterItemSectionHeaderBinding::inflate,
                { header ->
                    titleTextView.text = this@bind.getString(header.titleRes)
                },
            )
        }
    }
}

private fun AdapterItemClubInviteNotificationBinding.bindViewModel(
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel,
) {
    // Accept and dismiss only forward taps to the view model, while bindLoading ties the accept
    // button to isLoading so that it reflects an accept still in progress.
    acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
    acceptButton.bindLoading(viewModel.isLoading)
    dismissButton.setOnClickListener { viewModel.onDismissTapped() }

    // The buttons have their own listeners and take their own taps, so the root listener handles
    // taps on the rest of the row.
    root.setOnClickListener { viewModel.onIconTapped() }

    inviterProfilePicture.bindProfilePicture(viewModel.inviterProfilePicture)

    inviterUsernameTextView.bindText(viewModel.inviterDisplayname)

    clubNameTextView.bindText(viewModel.clubName)

    clubIcon.bindClubIcon(viewModel.clubIcon)
}

private fun AdapterItemPartyNotificationModuleInviteBinding.bindViewModel(
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel,
) {
    acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
    // Loading applies only to the accept button. Dismiss keeps its listener whatever the value of
    // isLoading.
    acceptButton.bindLoading(viewModel.isLoading)
    dismissButton.setOnClickListener { viewModel.onDismissTapped() }

    // A tap on the row body outside the two buttons calls onProfileTapped.
    root.setOnClickListener { viewModel.onProfileTapped() }

    profilePictureImageView.bindProfilePicture(viewModel.profilePicture)

    displayNameTextView.bindText(viewModel.displayName)

    // Without mutual friends the username is shown instead.
    mutualFriendsOrUsernameTextView.bindText(
        combine(viewModel.username, viewModel.mutualFriendCount) { username, mutualFriendCount ->
            when (mutualFriendCount) {
                // combine emits again whenever either the username or the count changes, so the
                // text stays current. For example, a count of 0 formats common_at_x with the
                // username, and a count of 1 uses the fixed singular string. A count of 3 formats
                // x_mutual_friends with "3", and any negative count also falls into that branch.
                0 -> getString(R.string.common_at_x, username)
                1 -> getString(R.string.mutual_friend)
                else -> getString(R.string.x_mutual_friends, mutualFriendCount.toString())
            }
        },
    )
}
