/*
 * Shows the explore bottom sheet: a search field, a sectioned list of spaces and clubs, a
 * join-by-code entry, and nested club carousels. The layout is created asynchronously, so the
 * binding and all list and search setup happen in onAsyncViewCreated instead of onViewCreated.
 * Search text and focus changes go to the view model. The list renders the sections the view model
 * publishes, choosing a row layout for each item by a predicate or a class. Each resume reports a
 * screen view.
 */
package live.bunch.app.fragments.space

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.addSectionHeaderType
import live.bunch.app.bindings.addSectionItemType
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemClubZeroStateBinding
import live.bunch.unicorn.databinding.AdapterItemDefaultClubCarouselBinding
import live.bunch.unicorn.databinding.AdapterItemExploreSpaceBinding
import live.bunch.unicorn.databinding.AdapterItemJoinByCodeBinding
import live.bunch.unicorn.databinding.AdapterItemNewClubCarouselItemBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.BottomSheetModuleExploreBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.space.ExploreModuleViewModel

class ExploreModuleFragment : StandardBottomSheetFragment() {
    /**
     * Built on first use from the core view-model factory with this fragment's scope and result
     * producer; later reads return that same instance.
     */
    override val viewModel by lazy {
        core().viewModels.exploreModuleViewModel(
            scope,
            resultProducer()
        )
    }
    /**
     * Assigned in onAsyncViewCreated, so nothing may read it before the async layout has been
     * bound.
     */
    private var binding by viewLifecycle<BottomSheetModuleExploreBinding>()
    /**
     * The sheet uses a ratio of 1 while the keyboard is shown and 0.8 while it is hidden.
     */
    override val heightRatios =
        StandardBottomSheetFragment.HeightRatios(withKeyboardVisible = 1f, withKeyboardHidden = 0.8f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns at once; the inflated layout is delivered later to onAsyncViewCreated.
        return createViewAsync(R.layout.bottom_sheet_module_explore, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the transparency is set here; everything that needs the inflated views waits for
        // onAsyncViewCreated.
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // Must come first, because every later step in this method reads views through binding.
        binding = BottomSheetModuleExploreBinding.bind(view)
        tieDismissabilityTo(binding.itemsRecyclerView)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit and sends the whole current text, not just the changed span.
                viewModel.onSearchTermChanged(s.toString())
            }
        })
        // Both gaining and losing focus are reported, each as a boolean.
        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onIsSearchFocusChanged(hasFocus)
        }

        binding.itemsRecyclerView.run {
            // The flattened section flow feeds the list, and the predicate decides which sections
            // get a header.
            bindItems(
                // Picks the sections that get a header, never the home space section
                viewModel.sections.unwrapSectionedList().toSectionedListItems {
                    // For example, a RecentSpacesSectionViewModel passes, while a
                    // HomeSpaceSectionViewModel, or any section type not named here, fails and
                    // gets no header.
                    it !is ExploreModuleViewModel.HomeSpaceSectionViewModel && (
                            it is ExploreModuleViewModel.YourClubsSectionViewModel ||
                                    it is ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel ||
                                    it is ExploreModuleViewModel.PublicSpacesSectionViewModel ||
                                    it is ExploreModuleViewModel.RecentSpacesSectionViewModel ||
                                    it is ExploreModuleViewModel.SearchResultsSectionViewModel ||
                                    it is ExploreModuleViewModel.JoinByCodeSectionViewModel
                            )
                }
            ) {
                // YourClubsHeaderFilter picks the rows this type renders. It is registered ahead
                // of the generic header type below, which matches by class alone.
                addViewType(YourClubsHeaderFilter, YourClubsHeaderBindingFactory(), YourClubsHeaderBinder(this@ExploreModuleFragment))
                addViewType(
                    SectionedListItem.Header::class,
                    { parent, inflater -> AdapterItemSectionHeaderBinding.inflate(inflater, parent, false) },
                    SectionHeaderBinder(requireContext())
                )
                // The predicate tests the wrapped view model's type, which is why the binder
                // lambda can take the item as Item of that exact type.
                addViewType(
                    { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.SpaceViewModel },
                    { parent, inflater -> AdapterItemExploreSpaceBinding.inflate(inflater, parent, false) },
                    { item: SectionedListItem.Item<ExploreModuleViewModel.SpaceViewModel>, spaceBinding: AdapterItemExploreSpaceBinding ->
                        spaceBinding.spaceNameTextView.bindText(item.itemViewModel.spaceName)
                        // Each bind sets a new listener, replacing any listener left from a row
                        // this view showed before.
                        spaceBinding.root.setOnClickListener {
                            item.itemViewModel.onSpaceTapped()
                        }
                    }
                )
                addViewType(
                    { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.JoinByCodeViewModel },
                    { parent, inflater -> AdapterItemJoinByCodeBinding.inflate(inflater, parent, false) },
                    { item: SectionedListItem.Item<ExploreModuleViewModel.JoinByCodeViewModel>, itemBinding: AdapterItemJoinByCodeBinding ->
                        itemBinding.joinByCodeButton.bindEnabled(item.itemViewModel.isJoinByCodeButtonEnabled)
                        itemBinding.joinByCodeButton.setOnClickListener {
                            item.itemViewModel.onJoinByCodeTapped()
                        }
                    }
                )
                addViewType(
                    { it is SectionedListItem.Item<*> && it.itemViewModel is ExploreModuleViewModel.ClubZeroStateViewModel },
                    { parent, inflater -> AdapterItemClubZeroStateBinding.inflate(inflater, parent, false) },
                    { item: SectionedListItem.Item<ExploreModuleViewModel.ClubZeroStateViewModel>, itemBinding: AdapterItemClubZeroStateBinding ->
                        itemBinding.root.setOnClickListener {
                            // A tap anywhere on the zero-state row goes to onNewClubTapped.
                            item.itemViewModel.onNewClubTapped()
                        }
                    }
                )
                // Each carousel row holds its own RecyclerView, bound to that carousel's item
                // flow. Its two view types are chosen by item class: regular clubs and the
                // new-club entry.
                addSectionItemType<ExploreModuleViewModel.ClubCarouselViewModel, AdapterItemDefaultClubCarouselBinding>(
                    { parent, inflater -> AdapterItemDefaultClubCarouselBinding.inflate(inflater, parent, false) }
                ) { carousel, carouselBinding ->
                    carouselBinding.clubsRecyclerView.bindItems(carousel.carouselItems) {
                        // Regular club rows share the stateless inflater object and get a binder
                        // holding this fragment, which it uses for string lookup.
                        addViewType(
                            ExploreModuleViewModel.DefaultClubCarouselItemViewModel::class,
                            DefaultClubCarouselItemInflater,
                            DefaultClubCarouselItemBinder(this@ExploreModuleFragment)
                        )
                        // The new-club entry, last while club creation is allowed.
                        addViewType(
                            ExploreModuleViewModel.NewClubCarouselItemViewModel::class,
                            { parent, inflater -> AdapterItemNewClubCarouselItemBinding.inflate(inflater, parent, false) },
                            NewClubCarouselItemBinder
                        )
                    }
                }
            }
            // Called inside run, so it applies to itemsRecyclerView, after its items and view
            // types are set up.
            dismissKeyboardWhenScrolling()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including a return from another screen, not only the first
        // time the sheet is shown.
        viewModel.onScreenViewed()
    }
}
