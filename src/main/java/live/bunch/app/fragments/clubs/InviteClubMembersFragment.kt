/*
 * Shows a bottom sheet for searching people and inviting them to the club whose id comes from the
 * navigation arguments. The fragment sends search text and search-field focus to the view model,
 * and renders the view model's flows. Those flows drive the title with its optional member count,
 * the visibility of the title section and a sectioned results list. The list turns the view
 * model's sections into items and picks one of four row layouts for each item by type: section
 * header, invite row, loading row or no-results row. Each invite row shows its invite, member or
 * sent button according to its invite state.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.clubs.ClubId
import live.bunch.unicorn.databinding.AdapterItemInviteToClubBinding
import live.bunch.unicorn.databinding.AdapterItemLoadingBinding
import live.bunch.unicorn.databinding.AdapterItemNoResultsMagnifyingLensBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.BottomSheetInviteClubMembersBinding
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class InviteClubMembersFragment : StandardBottomSheetFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so the view must be inflated before any
     * binding below runs.
     */
    private var binding by viewLifecycle<BottomSheetInviteClubMembersBinding>()

    private val args: InviteClubMembersFragmentArgs by navArgs()

    /**
     * Lazy, so navArgs and scope are read on first use and not while the fragment is being
     * constructed, before its arguments exist; the club id string is wrapped in ClubId for the
     * factory.
     */
    override val viewModel: InviteClubMembersViewModel by lazy {
        core().viewModels.inviteClubMembers(scope, ClubId(args.clubId))
    }

    override val heightRatios = HeightRatios(1.0f, 0.8f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetInviteClubMembersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        // Re-formats the title each time either flow emits. For example, with the flag true,
        // memberCount 12 and maxMemberCount 50, the title is invite_members_x_y filled with 12 and
        // 50. maxMemberCount is a plain value read at formatting time, not a flow.
        binding.titleTextView.bindText(viewModel.showMemberCountInTitle.combine(viewModel.memberCount) { showMemberCountInTitle, memberCount ->
            if (showMemberCountInTitle) {
                getString(R.string.invite_members_x_y, memberCount, viewModel.maxMemberCount)
            } else {
                getString(R.string.invite_members)
            }
        })

        // Set once rather than bound, because maxMemberCount is not observed here.
        binding.descriptionTextView.setText(
            getString(
                R.string.invite_members_description_x, viewModel.maxMemberCount
            )
        )

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            // Each edit passes the whole current text, not just the changed range, so the view
            // model always gets the full search term; a null sequence is ignored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    viewModel.onSearchTermChanged(it.toString())
                }
            }
        })
        // Lets the view model react to the search field gaining or losing focus, for example
        // through isTitleSectionVisible.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onIsSearchFocusChanged(hasFocus)
        }

        // The share button, title and description all follow one flow, so they show and hide
        // together.
        binding.shareButton.bindVisible(viewModel.isTitleSectionVisible)
        binding.titleTextView.bindVisible(viewModel.isTitleSectionVisible)
        binding.descriptionTextView.bindVisible(viewModel.isTitleSectionVisible)

        binding.shareButton.setOnClickListener {
            viewModel.onShareThisClubTapped()
        }

        // Sections are unwrapped into flat header and item entries. The predicate accepts only the
        // friends and users-on-Bunch sections, which are the only section kinds the header binder
        // below can title.
        binding.recyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems { section ->
            section is InviteClubMembersViewModel.FriendsSectionViewModel || section is InviteClubMembersViewModel.UsersOnBunchSectionViewModel
        }) {
            // Header rows map the section type to a title string. Any other ListSectionViewModel
            // that reaches this binder throws IllegalArgumentException, so adding a section kind
            // that gets a header also needs a branch here.
            addViewType(
                predicate = { it is SectionedListItem.Header<*> && it.sectionViewModel is ListSectionViewModel<*> },
                createViewBinding = { parent, inflater ->
                    AdapterItemSectionHeaderBinding.inflate(
                        inflater, parent, false
                    )
                },
                bindView = { item: SectionedListItem.Header<*>, binding: ViewBinding ->
                    @Suppress("UNCHECKED_CAST")
                    val sectionViewModel = item.sectionViewModel as ListSectionViewModel<Any>
                    (binding as AdapterItemSectionHeaderBinding).root.text = when (sectionViewModel) {
                        is InviteClubMembersViewModel.FriendsSectionViewModel -> getString(R.string.friends_section_title)
                        is InviteClubMembersViewModel.UsersOnBunchSectionViewModel -> getString(R.string.users_on_bunch_section_title)
                        else -> throw IllegalArgumentException("Unexpected section type: ${sectionViewModel::class.java}")
                    }
                },
                {},
            )

            // Invite rows bind loading state, the tap handler, three state-driven buttons, names
            // and picture from one InviteUserViewModel; the binding and view-model casts depend on
            // the predicate above.
            addViewType(
                predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is InviteClubMembersViewModel.InviteUserViewModel },
                createViewBinding = { parent, inflater -> AdapterItemInviteToClubBinding.inflate(inflater, parent, false) },
                bindView = { sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding ->
                    val adapterItemInviteToClubBinding = binding as AdapterItemInviteToClubBinding
                    val itemViewModel = sectionedListItem.itemViewModel as InviteClubMembersViewModel.InviteUserViewModel

                    adapterItemInviteToClubBinding.inviteButton.bindLoading(itemViewModel.isLoading)
                    adapterItemInviteToClubBinding.inviteButton.setOnClickListener {
                        // The tap is handed to the row's own view model, which owns the invite
                        // request and its isLoading and inviteState changes.
                        itemViewModel.onInviteButtonTapped()
                    }
                    adapterItemInviteToClubBinding.inviteButton.bindVisible(itemViewModel.inviteState.map {
                        // With the three mappings, a state of NONE, MEMBER or SENT shows the
                        // invite, member or sent button respectively and hides the other two.
                        it == InviteClubMembersViewModel.InviteState.NONE
                    })
                    adapterItemInviteToClubBinding.memberButton.bindVisible(itemViewModel.inviteState.map {
                        it == InviteClubMembersViewModel.InviteState.MEMBER
                    })
                    adapterItemInviteToClubBinding.sentButton.bindVisible(itemViewModel.inviteState.map {
                        it == InviteClubMembersViewModel.InviteState.SENT
                    })
                    adapterItemInviteToClubBinding.usernameTextView.bindText(itemViewModel.username)
                    adapterItemInviteToClubBinding.displayNameTextView.bindText(itemViewModel.displayName)
                    adapterItemInviteToClubBinding.profilePictureImageView.bindProfilePicture(
                        itemViewModel.profilePicture
                    )
                    adapterItemInviteToClubBinding.profilePictureImageView.setOnClickListener {
                        // Profile-picture taps go to the same row view model as the invite tap.
                        itemViewModel.onProfilePictureTapped()
                    }
                },
                {},
            )

            // Loading rows are chosen when the item's view model is LoadingItemViewModel and use
            // the loading layout.
            addViewType(
                predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is InviteClubMembersViewModel.LoadingItemViewModel },
                createViewBinding = { parent, inflater -> AdapterItemLoadingBinding.inflate(inflater, parent, false) },
                bindView = { sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding ->
                    val loadingItemBinding = binding as AdapterItemLoadingBinding
                    val itemViewModel = sectionedListItem.itemViewModel as InviteClubMembersViewModel.LoadingItemViewModel
                },
                {},
            )

            // The no-results message follows the searchTerm flow. For example, the term "anna"
            // gives search_no_results_for_x filled with "anna", and the message changes as the
            // term changes.
            addViewType(
                predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is InviteClubMembersViewModel.NoResultsItemViewModel },
                createViewBinding = { parent, layoutInflater -> AdapterItemNoResultsMagnifyingLensBinding.inflate(layoutInflater, parent, false) },
                bindView = { sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding ->
                    val noResultsMagnifyingLensBinding = binding as AdapterItemNoResultsMagnifyingLensBinding
                    val itemViewModel = sectionedListItem.itemViewModel as InviteClubMembersViewModel.NoResultsItemViewModel
                    noResultsMagnifyingLensBinding.noResultsTextView.bindText(itemViewModel.searchTerm.map { searchTerm ->
                        getString(R.string.search_no_results_for_x, searchTerm)
                    })
                },
                {},
            )
        }
    }
}
