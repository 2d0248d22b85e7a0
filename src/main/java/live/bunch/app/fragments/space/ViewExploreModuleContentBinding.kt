/*
 * Connects the explore screen's view binding to its view model. Search box edits and focus changes
 * are pushed into the view model, and the view model's sections come back as a flat list of header
 * and item rows in the recycler view. Each row is matched to a layout by the view types registered
 * on the adapter, and taps in a row call back into that row's own view model. The default-clubs
 * carousel row holds a second, horizontal list that is bound the same way.
 */
package live.bunch.app.fragments.space

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewOutlineProvider
import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.addSectionHeaderType
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemClubZeroStateBinding
import live.bunch.unicorn.databinding.AdapterItemDefaultClubCarouselItemBinding
import live.bunch.unicorn.databinding.AdapterItemDefaultClubsCarouselBinding
import live.bunch.unicorn.databinding.AdapterItemExploreSpaceBinding
import live.bunch.unicorn.databinding.AdapterItemJoinByCodeBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.AdapterItemWantToStartClubBinding
import live.bunch.unicorn.databinding.ViewExploreContentBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.space.ExploreModuleViewModel

/**
 * Call this once per binding. The text watcher, the focus listener and the adapter setup are all
 * added here, and addTextChangedListener adds a new watcher each time rather than replacing the
 * old one.
 */
fun ViewExploreContentBinding.bind(viewModel: ExploreModuleViewModel) {
    searchEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends the whole current text on every edit, not just the changed range. For example,
            // typing "b" after "clu" reports "club".
            viewModel.onSearchTermChanged(s.toString())
        }
        override fun afterTextChanged(s: Editable?) {}
    })

    // Fires when the search box gains focus and again when it loses it, so the view model gets
    // both true and false.
    searchEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        viewModel.onIsSearchFocusChanged(hasFocus)
    }

    // The predicate returns true for the your-clubs, public experience, public, recent,
    // search-results and join-by-code sections. It returns false for the home-space section and
    // for any section type not listed.
    itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems { section ->
        section !is ExploreModuleViewModel.HomeSpaceSectionViewModel
                && (section is ExploreModuleViewModel.YourClubsSectionViewModel
                || section is ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel
                || section is ExploreModuleViewModel.PublicSpacesSectionViewModel
                || section is ExploreModuleViewModel.RecentSpacesSectionViewModel
                || section is ExploreModuleViewModel.SearchResultsSectionViewModel
                || section is ExploreModuleViewModel.JoinByCodeSectionViewModel)
    }) {
        // Registered before any view types. It receives this adapter's change notifications for
        // itemsRecyclerView.
        registerAdapterDataObserver(PreserveFirstItemVisibilityDataObserver(itemsRecyclerView))

        // The your-clubs section gets its own header layout. It is bound with both the section
        // view model and this outer binding.
        addViewType(YourClubsHeaderFilter, SectionHeaderEarlyAccessFactory(), ExploreHeaderBinder(this@bind))

        // Any other header row is matched by its class and uses the generic section header layout.
        addViewType(
                SectionedListItem.Header::class,
                { parent, inflater -> AdapterItemSectionHeaderBinding.inflate(inflater, parent, false) },
                SectionHeaderBinder(root.context)
        )

        // Item rows are told apart by the runtime type of the view model they wrap. The cast in
        // the binder cannot fail, because the matcher has already checked the type.
        addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.SpaceViewModel },
                { parent, inflater -> AdapterItemExploreSpaceBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, binding: AdapterItemExploreSpaceBinding ->
                    val space = item.itemViewModel as ExploreModuleViewModel.SpaceViewModel
                    binding.spaceNameTextView.bindText(space.spaceName)
                    binding.root.setOnClickListener { space.onSpaceTapped() }
                }
        )

        addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.JoinByCodeViewModel },
                { parent, inflater -> AdapterItemJoinByCodeBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, binding: AdapterItemJoinByCodeBinding ->
                    binding.joinByCodeButton.bindEnabled((item.itemViewModel as ExploreModuleViewModel.JoinByCodeViewModel).isJoinByCodeButtonEnabled)
                    // setOnClickListener replaces the previous listener, so a recycled row only
                    // ever calls the view model it was last bound to.
                    binding.joinByCodeButton.setOnClickListener {
                        (item.itemViewModel as ExploreModuleViewModel.JoinByCodeViewModel).onJoinByCodeTapped()
                    }
                }
        )

        addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.ClubZeroStateViewModel },
                { parent, inflater -> AdapterItemClubZeroStateBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, binding: AdapterItemClubZeroStateBinding ->
                    binding.root.setOnClickListener {
                        (item.itemViewModel as ExploreModuleViewModel.ClubZeroStateViewModel).onNewClubTapped()
                    }
                }
        )

        addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.WantToStartClubViewModel },
                { parent, inflater -> AdapterItemWantToStartClubBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, binding: AdapterItemWantToStartClubBinding ->
                    // Clip the card's content to the shape of its background
                    binding.root.outlineProvider = ViewOutlineProvider.BACKGROUND
                    // An outline provider alone only shapes the shadow. Without clipToOutline,
                    // child views would still draw past the background's rounded edges.
                    binding.root.clipToOutline = true
                    binding.root.setOnClickListener {
                        (item.itemViewModel as ExploreModuleViewModel.WantToStartClubViewModel).onLearnMoreTapped()
                    }
                }
        )

        // The carousel row binds its own inner recycler view to the carousel's item list. That
        // inner adapter has a single view type, keyed by the item view model's class.
        addSectionItemType<ExploreModuleViewModel.ClubCarouselViewModel, AdapterItemDefaultClubsCarouselBinding>(
                { parent, inflater -> AdapterItemDefaultClubsCarouselBinding.inflate(inflater, parent, false) },
                { carousel, carouselBinding ->
                    carouselBinding.itemsRecyclerView.bindItems(carousel.carouselItems) {
                        addViewType(
                                ExploreModuleViewModel.DefaultClubCarouselItemViewModel::class,
                                { parent, layoutInflater ->
                                    AdapterItemDefaultClubCarouselItemBinding.inflate(layoutInflater, parent, false)
                                },
                                { itemViewModel: ExploreModuleViewModel.DefaultClubCarouselItemViewModel, binding: AdapterItemDefaultClubCarouselItemBinding ->
                                    binding.root.setOnClickListener { itemViewModel.onItemTapped() }
                                    // combine emits nothing until both counts have emitted at
                                    // least once, and then re-emits whenever either one changes.
                                    // For example, online 3 and members 10 are formatted into the
                                    // status string as 3 and 10.
                                    binding.clubDescriptionTextView.bindText(
                                            combine(itemViewModel.onlineMembers, itemViewModel.members) { online, total ->
                                                getString(R.string.clubs_online_status, online, total)
                                            }
                                    )
                                }
                        )
                    }
                }
        )
    }

    // Attached after the adapter is set up, so scrolling the explore list closes the keyboard
    // opened by the search box.
    itemsRecyclerView.dismissKeyboardWhenScrolling()
}
