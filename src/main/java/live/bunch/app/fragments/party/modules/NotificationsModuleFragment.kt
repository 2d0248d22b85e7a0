/*
 * Shows pending notifications as a sectioned list in a bottom sheet: friend requests, club
 * invites, what's-new items and a zero-state invite prompt. The fragment inflates its layout
 * asynchronously and binds it only in onAsyncViewCreated. It then passes the list and empty-state
 * views to bindNotificationSections. That function turns the view model's sections flow into
 * header and item rows and registers one view type per row kind. The two private bindViewModel
 * extensions wire the friend-request and club-invite rows to their per-item view models,
 * forwarding taps and binding each row's flows.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemClubInviteNotificationBinding
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleInviteBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleInviteFriendsBinding
import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleWhatsNewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.BottomSheetModuleNotificationsBinding
import live.bunch.viewmodel.lists.unwrapSectionedList

/**
 * Wires one incoming friend-request row. Accept, dismiss and whole-row taps go to the item view
 * model, and loading state, picture, name and subtitle are bound from its flows.
 */
private fun AdapterItemPartyNotificationModuleInviteBinding.bindViewModel(
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel
) {
    val binding = this
    binding.acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
    binding.acceptButton.bindLoading(viewModel.isLoading)
    binding.dismissButton.setOnClickListener { viewModel.onDismissTapped() }
    binding.root.setOnClickListener { viewModel.onProfileTapped() }
    binding.profilePictureImageView.bindProfilePicture(viewModel.profilePicture)
    binding.displayNameTextView.bindText(viewModel.displayName)
    // combine recomputes the subtitle whenever either the username or the mutual count emits. With
    // 0 mutual friends it shows the username through common_at_x, and with 1 it shows the singular
    // string. Otherwise it shows the count as text, so 3 fills x_mutual_friends with "3"; any
    // negative count also lands in that branch.
    binding.mutualFriendsOrUsernameTextView.bindText(combine(viewModel.username, viewModel.mutualFriendCount) { username, mutualFriendCount ->
        when (mutualFriendCount) {
            0 -> binding.getString(R.string.common_at_x, username)
            1 -> binding.getString(R.string.mutual_friend)
            else -> binding.getString(R.string.x_mutual_friends, "$mutualFriendCount")
        }
    })
}

/**
 * Wires one incoming club-invite row the same way as a friend-request row. The difference is that
 * a whole-row tap goes to onIconTapped, and the club name and icon are bound alongside the
 * inviter.
 */
private fun AdapterItemClubInviteNotificationBinding.bindViewModel(
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel
) {
    val binding = this
    binding.acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
    binding.acceptButton.bindLoading(viewModel.isLoading)
    binding.dismissButton.setOnClickListener { viewModel.onDismissTapped() }
    binding.root.setOnClickListener { viewModel.onIconTapped() }
    binding.inviterProfilePicture.bindProfilePicture(viewModel.inviterProfilePicture)
    binding.inviterUsernameTextView.bindText(viewModel.inviterDisplayname)
    binding.clubNameTextView.bindText(viewModel.clubName)
    binding.clubIcon.bindClubIcon(viewModel.clubIcon)
}

class NotificationsModuleFragment : StandardBottomSheetFragment() {

    /**
     * Assigned only in onAsyncViewCreated, once the asynchronously inflated layout exists; nothing
     * here assigns it earlier.
     */
    private var binding: BottomSheetModuleNotificationsBinding by viewLifecycle()

    override val heightRatios = HeightRatios(0.8f, 0.8f)

    /**
     * Created on first access from the core view-model factory with this fragment's scope, so
     * nothing is built until a callback reads it.
     */
    override val viewModel: NotificationsModuleViewModel by lazy {
        core().viewModels.notificationsViewModel(scope)
    }

    /**
     * Only starts the asynchronous inflation; all view wiring waits for onAsyncViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createViewAsync(R.layout.bottom_sheet_module_notifications, container)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // Must be assigned before the two calls below, which read views from it.
        binding = BottomSheetModuleNotificationsBinding.bind(view)
        tieDismissabilityTo(binding.itemsRecyclerView)

        bindNotificationSections(binding.emptyState, binding.itemsRecyclerView, viewModel)
    }
}

/**
 * Binds the notification sections to a list and its empty state; the module sheet and the hub's
 * notifications page show the same list.
 */
internal fun bindNotificationSections(emptyState: View, itemsRecyclerView: RecyclerView, viewModel: NotificationsModuleViewModel) {
    // One unwrapped flow feeds both the empty state and the list, so both follow the same section
    // updates.
    val sections = viewModel.sections.unwrapSectionedList()
    // The empty state is visible exactly when an emission has no sections at all; a section with
    // no items still counts as a section and hides it.
    emptyState.bindVisible(sections.map { it.sections.isEmpty() })

    itemsRecyclerView.bindItems(sections.toSectionedListItems(
        {
            // These are the same three section types the header binder below names. A header
            // reaching that binder for any other section type throws there, so this check and that
            // when must list the same types.
            it is NotificationsModuleViewModel.FriendRequestsSectionViewModel
                    || it is NotificationsModuleViewModel.ClubInvitesSectionViewModel
                    || it is NotificationsModuleViewModel.WhatsNewSectionViewModel
        }
    )) {
        // Zero-state prompt row: it binds no data, only a tap handler.
        addViewType(
            predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel},
            createViewBinding = { parent, layoutInflater -> AdapterItemPartyNotificationModuleInviteFriendsBinding.inflate(layoutInflater, parent, false)},
            bindView = { sectionItem: SectionedListItem.Item<NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel>, binding: AdapterItemPartyNotificationModuleInviteFriendsBinding ->
                binding.root.clipToOutline = true
                binding.root.setOnClickListener { sectionItem.itemViewModel.onItemTapped() }
            }
        )
        addViewType(
            predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel},
            createViewBinding = { parent, layoutInflater -> AdapterItemPartyNotificationModuleInviteBinding.inflate(layoutInflater, parent, false)},
            bindView = { sectionItem: SectionedListItem.Item<NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel>, binding: AdapterItemPartyNotificationModuleInviteBinding ->
                binding.root.clipToOutline = true
                binding.bindViewModel(sectionItem.itemViewModel)
            }
        )
        addViewType(
            predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel},
            createViewBinding = { parent, layoutInflater -> AdapterItemClubInviteNotificationBinding.inflate(layoutInflater, parent, false) },
            bindView = { sectionItem: SectionedListItem.Item<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>, binding: AdapterItemClubInviteNotificationBinding ->
                binding.root.clipToOutline = true
                binding.bindViewModel(sectionItem.itemViewModel)
            }
        )
        addViewType(
            predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel},
            createViewBinding = { parent, layoutInflater -> AdapterItemPartyNotificationModuleWhatsNewBinding.inflate(layoutInflater, parent, false)},
            bindView = { item: SectionedListItem.Item<*>, binding: AdapterItemPartyNotificationModuleWhatsNewBinding ->
                val viewModel = item.itemViewModel as NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel
                binding.root.clipToOutline = true
                binding.titleTextView.bindText(viewModel.headline)
                binding.root.setOnClickListener { viewModel.onItemTapped() }
                binding.dismissButton.setOnClickListener { viewModel.onDismissTapped() }
            },
            onViewRecycled = { _: AdapterItemPartyNotificationModuleWhatsNewBinding -> }
        )
        // Header rows are matched by class rather than by predicate. The title is chosen by
        // section type, and an unexpected section type throws IllegalArgumentException instead of
        // showing a blank header.
        addViewType(
            SectionedListItem.Header::class,
            { parent, layoutInflater -> AdapterItemSectionHeaderBinding.inflate(layoutInflater, parent, false) },
            { header, binding ->
                binding.root.text = when (header.sectionViewModel) {
                    is NotificationsModuleViewModel.FriendRequestsSectionViewModel -> itemsRecyclerView.context.getString(R.string.notifications_friend_requests_header)
                    is NotificationsModuleViewModel.ClubInvitesSectionViewModel -> itemsRecyclerView.context.getString(R.string.notifications_club_invitations_header)
                    is NotificationsModuleViewModel.WhatsNewSectionViewModel -> itemsRecyclerView.context.getString(R.string.notifications_whats_new_header)
                    else -> throw IllegalArgumentException("Unexpected section header: ${header.sectionViewModel.javaClass}")
                }
            }
        )
    }
}
