/*
 * Builds the avatar editor screen: a bottom sheet with one tab per category above a category
 * pager, where each page holds subcategory tabs and a subcategory pager, and each subcategory page
 * lists items, sliders and color pickers above a row of color sets. State flows one way, from
 * AvatarEditorViewModel and its nested item view models into views through the bind helpers. User
 * input such as taps, page selections and slider releases flows back as calls on those same view
 * models. Each resume calls onReadyForUnity and then onScreenViewed, and each pause calls
 * onScreenExited.
 */
package live.bunch.app.fragments.avatar

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

import live.bunch.app.bindings.bindBackgroundResource
import live.bunch.app.bindings.bindBackgroundTintResource
import live.bunch.app.bindings.bindBalance
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindChildrenIndexed
import live.bunch.app.bindings.bindCurrentItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindNormalizedProgress
import live.bunch.app.bindings.bindPages
import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.bindSingleAnimatedItem
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindVisibleItem
import live.bunch.app.bindings.selectedPage
import live.bunch.app.fragments.shop.bindStatus
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.app.utils.intColor
import live.bunch.core.FeatureFlags
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.ColorType
import live.bunch.model.avatar.SliderType
import live.bunch.model.avatar.SubCategoryType
import live.bunch.palette.components.BackgroundClipTextView
import live.bunch.palette.components.BottomSheetOutlineProvider
import live.bunch.palette.components.FadingTiledDrawable
import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.palette.tools.dip
import live.bunch.palette.tools.setupViewExtensions
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorCategoryBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorColorItemBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorColorPickerItemBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSelectableItemBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorShopItemBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSliderItemBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSubcategoryBinding
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSubcategoryTabBinding
import live.bunch.unicorn.databinding.BottomSheetAvatarEditorPremiumItemBinding
import live.bunch.unicorn.databinding.FragmentAvatarEditorBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

import org.koin.core.component.get

import java.util.WeakHashMap

class AvatarEditorFragment : StandardFragment() {

    /**
     * Navigation arguments are read only when the lazy view model is first built, and supply the
     * source and an optional serialized final destination.
     */
    private val args by navArgs<AvatarEditorFragmentArgs>()

    /**
     * Created enabled, so once it is registered it handles every system back press. A press while
     * the on-screen back button is hidden does nothing, so system back is only honoured when the
     * visible button would be.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.backButton.isVisible) {
                viewModel.onBackTapped()
            }
        }
    }

    /**
     * Built lazily so the arguments, scope and result producer are read on first use rather than
     * at construction. A null serialized destination is passed on as null instead of being parsed.
     */
    override val viewModel by lazy {
        core().viewModels.avatarEditorViewModel(
            args.source,
            args.serializedFinalDestination?.let {
                FinalDestination.fromBundle(it)
            },
            scope,
            resultProducer()
        )
    }

    /**
     * Assigned in onCreateView and scoped to the view lifecycle, so every use below must happen
     * while a view exists.
     */
    private var binding by viewLifecycle<FragmentAvatarEditorBinding>()

    /**
     * The page change callback currently registered on each subcategory pager, so a recycled
     * category page drops the callback of the category it was bound to before.
     */
    private val subcategoryPageCallbacks =
        WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /**
     * The back callback is added here, once per fragment instance rather than once per view, so
     * recreating the view does not register it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback's activity and removal to the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvatarEditorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any of the bindings below are set up.
        view.context.setupViewExtensions()

        binding.categoriesBottomSheet.outlineProvider = BottomSheetOutlineProvider()

        // With the flag on, the sheet background becomes a tiled logo pattern over midnight black.
        // With it off, the layout's own background stays.
        if (core().get<FeatureFlags>().isFreeToPaidEnabled) {
            binding.categoriesBottomSheet.background = FadingTiledDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.bunch_logo_pattern_white_on_purple)!!,
                75.dip.toFloat(),
                ContextCompat.getColor(requireContext(), R.color.midnight_black)
            )
        }

        // Creates one tab per category. Its index matches the pager position because the tabs and
        // the pager are both built from viewModel.categories. BODY, FEATURES, CLOTHING and
        // ACCESSORIES use the first tab theme, while AVATAR, CLOSET and SHOP use the V2 theme.
        binding.mainTabButtonsContainer.bindChildrenIndexed(
            viewModel.categories
        ) { index, category ->
            BackgroundClipTextView(
                ContextThemeWrapper(
                    requireContext(),
                    when (category.categoryType) {
                        CategoryType.BODY,
                        CategoryType.FEATURES,
                        CategoryType.CLOTHING,
                        CategoryType.ACCESSORIES,
                            -> R.style.Theme_Bunch_MainTabButton
                        CategoryType.AVATAR,
                        CategoryType.CLOSET,
                        CategoryType.SHOP,
                            -> R.style.Theme_Bunch_MainTabButtonV2
                    }
                )
            ).apply {
                text = getString(
                    when (category.categoryType) {
                        CategoryType.BODY -> R.string.avatar_editor_category_body
                        CategoryType.FEATURES -> R.string.avatar_editor_category_features
                        CategoryType.CLOTHING -> R.string.avatar_editor_category_clothing
                        CategoryType.ACCESSORIES -> R.string.avatar_editor_category_accessories
                        CategoryType.AVATAR -> R.string.avatar_editor_category_avatar
                        CategoryType.CLOSET -> R.string.avatar_editor_category_closet
                        CategoryType.SHOP -> R.string.avatar_editor_category_shop
                    }
                )

                // The highlight follows the pager's selected page rather than a view-model flag,
                // so a tab is shown selected exactly when its page is showing.
                bindSelected(
                    binding.mainCategoryViewPager.selectedPage().map { selectedIndex ->
                        selectedIndex == index
                    }
                )

                // Tapping a tab moves the pager. The pager's onPageSelected then reports the
                // change to the view model, which is the only way a user can switch categories
                // because swiping is turned off below.
                setOnClickListener {
                    binding.mainCategoryViewPager.currentItem = index
                }
            }
        }

        // Each category page is inflated from the category layout and filled by bindCategoryItem,
        // which sets up that page's subcategory tabs and pager.
        binding.mainCategoryViewPager.bindPages(
            viewModel.categories,
            {
                it.addViewType(
                    AvatarEditorViewModel.CategoryViewModel::class,
                    { parent, inflater -> AdapterItemAvatarEditorCategoryBinding.inflate(inflater, parent, false) },
                    { category, categoryBinding -> categoryBinding.bindCategoryItem(category) }
                )
            },
            {}
        )

        // This is the view-to-model direction: each page selection, whether from a tab click or
        // from bindCurrentItem, is reported as the active category index.
        binding.mainCategoryViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onActiveCategoryChanged(position)
            }
        })

        // This is the model-to-view direction: the pager moves to whichever index
        // activeCategoryIndex emits.
        binding.mainCategoryViewPager.bindCurrentItem(
            viewModel.activeCategoryIndex
        )

        binding.backButton.setOnClickListener {
            viewModel.onBackTapped()
        }

        binding.shuffleButton.bindEnabled(
            viewModel.isShuffleEnabled
        )

        binding.shuffleButton.setOnClickListener {
            viewModel.onShuffleTapped()
        }

        binding.undoButton.bindEnabled(
            viewModel.isUndoEnabled
        )

        binding.undoButton.setOnClickListener {
            viewModel.onUndoTapped()
        }

        binding.doneButton.bindLoading(
            viewModel.isDoneButtonLoading
        )

        binding.doneButton.setOnClickListener {
            viewModel.onDoneTapped()
        }

        // With swiping disabled, the category changes only through tab clicks or through
        // activeCategoryIndex. A limit of 1 keeps one neighbouring page on each side laid out.
        binding.mainCategoryViewPager.isUserInputEnabled = false
        binding.mainCategoryViewPager.offscreenPageLimit = 1

        // The loading and error containers are driven by the same state flow, so each shows only
        // for its own state and both stay hidden for any other state.
        binding.loadingSpinnerContainer.bindVisible(
            viewModel.categoriesState
                .map { state ->
                    state == AvatarEditorViewModel.CategoriesState.LOADING
                }
        )

        binding.errorContainer.bindVisible(
            viewModel.categoriesState
                .map { state ->
                    state == AvatarEditorViewModel.CategoriesState.ERRORED
                }
        )

        binding.shuffleButton.bindVisible(viewModel.isShuffleButtonVisible)
        binding.undoButton.bindVisible(viewModel.isUndoButtonVisible)
        binding.doneButton.bindVisible(viewModel.isDoneButtonVisible)

        // Shows at most one animated bottom card. A swipe-dismiss gesture on its container calls
        // the card's onDismissGestured.
        binding.bottomCardContainer.bindSingleAnimatedItem(
            viewModel.bottomCard
        ) { container, item ->
            container.setListener(object : VerticalSwipeDismissContainer.Listener {
                override fun onViewDismissed(dismissedView: View) {
                    item.onDismissGestured()
                }
            })

            // Only the premium item card has a layout. Any other card type throws
            // IllegalArgumentException while being bound.
            when (item) {
                is AvatarEditorViewModel.PremiumItemBottomCardViewModel -> {
                    val itemBinding = BottomSheetAvatarEditorPremiumItemBinding.inflate(
                        layoutInflater,
                        container,
                        false
                    )
                    itemBinding.bindViewModel(item)
                    itemBinding.root
                }
                else -> throw IllegalArgumentException("Unexpected view model type: ${item.javaClass.canonicalName}")
            }
        }

        binding.tokenBalance.root.bindVisible(
            viewModel.isTokenBalanceVisible
        )

        binding.tokenBalance.bindBalance(
            viewModel.tokenBalance
        )

        // The add-bucks button is always shown here, and a tap anywhere on the balance view, not
        // just on that button, calls onTokenBalanceTapped.
        binding.tokenBalance.addBucksButton.isVisible = true
        binding.tokenBalance.root.setOnClickListener {
            viewModel.onTokenBalanceTapped()
        }

        binding.previewLabel.bindVisible(
            viewModel.isPreviewLabelVisible
        )
    }

    override fun onResume() {
        super.onResume()

        // onReadyForUnity is called before onScreenViewed on every resume, not only on the first
        // one.
        viewModel.onReadyForUnity()
        viewModel.onScreenViewed()
    }

    override fun onPause() {
        super.onPause()

        viewModel.onScreenExited()
    }

    /**
     * Fills a recycled category page for the given category. With only one subcategory, the tab
     * row is hidden and the pager cannot be swiped. With three subcategories, three tabs are shown
     * and swiping is allowed.
     */
    private fun AdapterItemAvatarEditorCategoryBinding.bindCategoryItem(category: AvatarEditorViewModel.CategoryViewModel) {
        subcategoryTabsRecyclerView.isVisible = category.subcategories.size > 1
        // The tab list is a single snapshot of the subcategories paired with their indexes, so
        // later changes to the list are not reflected here. Each tab's highlight and click are
        // tied to the pager position of its index.
        subcategoryTabsRecyclerView.bindItems(
            flowOf(category.subcategories.withIndex().toList())
        ) {
            addViewType(
                IndexedValue::class,
                { parent, inflater -> AdapterItemAvatarEditorSubcategoryTabBinding.inflate(inflater, parent, false) },
                { tab, tabBinding ->
                    tabBinding.root.bindSelected(
                        subcategoryViewPager.selectedPage().map { selectedIndex ->
                            selectedIndex == tab.index
                        }
                    )
                    tabBinding.root.setOnClickListener {
                        subcategoryViewPager.currentItem = tab.index
                    }
                }
            )
        }
        subcategoryViewPager.isUserInputEnabled = category.subcategories.size > 1
        // Subcategory pages are built from the same snapshot, so the tab indexes and page
        // positions line up.
        subcategoryViewPager.bindPages(
            flowOf(category.subcategories),
            {
                it.addViewType(
                    AvatarEditorViewModel.SubCategoryViewModel::class,
                    SubcategoryItemFactory,
                    { subCategory, subcategoryBinding ->
                        subcategoryBinding.bindSubcategoryItem(category, subCategory)
                    }
                )
            },
            {}
        )
        // A recycled page keeps the same ViewPager2 instance. Without removing the earlier
        // callback, page selections would also be reported to the category the page was previously
        // bound to.
        subcategoryPageCallbacks.remove(subcategoryViewPager)?.let {
            subcategoryViewPager.unregisterOnPageChangeCallback(it)
        }
        val pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                category.onActiveSubcategoryChanged(position)
            }
        }
        // The map holds pagers weakly, so entries for pagers from destroyed views do not keep
        // those views alive.
        subcategoryPageCallbacks[subcategoryViewPager] = pageCallback
        subcategoryViewPager.registerOnPageChangeCallback(pageCallback)

        // Only the first non-null index is applied, so the pager restores its starting subcategory
        // once and later emissions do not move it.
        subcategoryViewPager.bindCurrentItem(
            category.activeSubcategoryIndex.filterNotNull().take(1)
        )

        subcategoryViewPager.offscreenPageLimit = 1
    }

    /**
     * Fills one subcategory page. The layout depends on the subcategory type, the items are bound
     * by type, and the bottom padding is set so the last items are not covered by the color sets.
     */
    private fun AdapterItemAvatarEditorSubcategoryBinding.bindSubcategoryItem(
        category: AvatarEditorViewModel.CategoryViewModel,
        subCategory: AvatarEditorViewModel.SubCategoryViewModel
    ) {
        // BODY subcategories use a vertical list. Every other type uses a grid with 4 columns.
        itemsRecyclerView.layoutManager = when (subCategory.subCategoryType) {
            SubCategoryType.BODY -> LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            else -> GridLayoutManager(
                requireContext(),
                4
            )
        }

        // Selectable items use the shop item layout, which wraps the selectable item layout.
        // Sliders and color pickers have layouts of their own.
        itemsRecyclerView.bindItems(
            subCategory.items
        ) {
            addViewType(
                AvatarEditorViewModel.SelectableItemViewModel::class,
                { parent, inflater -> AdapterItemAvatarEditorShopItemBinding.inflate(inflater, parent, false) },
                { item, itemBinding -> itemBinding.bindShopItem(item) }
            )
            addViewType(
                AvatarEditorViewModel.SliderItemViewModel::class,
                { parent, inflater -> AdapterItemAvatarEditorSliderItemBinding.inflate(inflater, parent, false) },
                { item, itemBinding -> itemBinding.bindSliderItem(item) }
            )
            addViewType(
                AvatarEditorViewModel.ColorPickerItemViewModel::class,
                { parent, inflater -> AdapterItemAvatarEditorColorPickerItemBinding.inflate(inflater, parent, false) },
                { item, itemBinding -> itemBinding.bindColorPickerItem(item) }
            )
        }

        // Keeps the item at the selected index scrolled into view.
        itemsRecyclerView.bindVisibleItem(subCategory.selectedItemIndex)

        // We show a fading gradient when color sets are available and
        // adjust the recycler view padding to handle the color sets.
        // otherwise we only need minimal padding
        // at the bottom of the recycler view.
        if (core().get<FeatureFlags>().isFreeToPaidEnabled) {
            // With the flag on, only non-BODY subcategories get a fixed 50dip bottom padding, BODY
            // keeps the layout's padding, and no layout listener is attached.
            if (subCategory.subCategoryType != SubCategoryType.BODY) {
                itemsRecyclerView.setPadding(
                    itemsRecyclerView.paddingLeft,
                    itemsRecyclerView.paddingTop,
                    itemsRecyclerView.paddingRight,
                    50.dip
                )
            }
        } else {
            // Recomputes the padding after every layout pass of the color sets row. For example,
            // if the row is 120px tall, the bottom padding becomes spacing_xl plus 120 and the
            // gradient shows. If the row is 0px tall, the padding becomes spacing_s and the
            // gradient hides.
            colorSetsContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val colorSelectorSize = bottom - top

                val recyclerViewBottomPadding = if (colorSelectorSize > 0) {
                    requireContext().resources.getDimensionPixelSize(R.dimen.spacing_xl) +
                            colorSelectorSize
                } else {
                    requireContext().resources.getDimensionPixelSize(R.dimen.spacing_s)
                }

                // This branch also sets left, top and right padding to zero, replacing whatever
                // the layout had.
                itemsRecyclerView.setPadding(
                    0,
                    0,
                    0,
                    recyclerViewBottomPadding
                )

                fadingGradient.isVisible = colorSelectorSize > 0
            }
        }
        // Color set views are bound in both flag branches, one child per emitted color set.
        colorSetsContainer.bindChildren(
            subCategory.colorSets
        ) { colorSet -> colorSetView(colorSetsContainer, colorSet) }
    }

    /**
     * Binds a slider row. A null slider type and UNKNOWN share the same label.
     */
    private fun AdapterItemAvatarEditorSliderItemBinding.bindSliderItem(item: AvatarEditorViewModel.SliderItemViewModel) {
        labelTextView.text = getString(
            when (item.sliderType) {
                SliderType.HEIGHT -> R.string.avatar_editor_slider_height
                SliderType.WEIGHT -> R.string.avatar_editor_slider_weight
                SliderType.MUSCLE -> R.string.avatar_editor_slider_muscle
                SliderType.CURVES -> R.string.avatar_editor_slider_curves
                SliderType.UNKNOWN, null -> R.string.avatar_editor_slider_unknown
            }
        )

        // Progress follows the item's value, and null values are skipped so they never move the
        // thumb.
        seekBar.bindNormalizedProgress(
            item.value.filterNotNull()
        )

        // only changes made by the user are reported back
        var userInitiated = false
        // The value is reported only when the user releases the thumb, and only if they moved it.
        // It is reported as progress divided by max, so progress 30 with a max of 100 gives 0.3.
        // Progress set from the flow has fromUser false and is never reported.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    userInitiated = true
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (userInitiated) {
                    item.onValueChanged(
                        seekBar.progress.toDouble() / seekBar.max, false
                    )
                }
                // The flag is cleared after every release, so a tap with no drag that follows an
                // earlier drag does not report again.
                userInitiated = false
            }
        })
    }

    /**
     * Binds the shared selectable tile. Selection, loading the icon and focus each come from their
     * own flows, so the focus border can show independently of selection.
     */
    private fun AdapterItemAvatarEditorSelectableItemBinding.bindSelectableItem(item: AvatarEditorViewModel.SelectableItemViewModel) {
        root.bindSelected(item.isSelected)
        iconImageView.bindImageUrl(
            item.iconUrl,
            loadingSpinner,
            {}
        )

        // The background and its tint both come from assetClass, with nulls skipped, through two
        // separate mapping flows.
        iconImageView.bindBackgroundResource(
            BindSelectableItemMapFlow(item.assetClass.filterNotNull())
        )

        iconImageView.bindBackgroundTintResource(
            BindSelectableItemMap2Flow(item.assetClass.filterNotNull())
        )

        highlightedBorder.bindVisible(
            item.isFocused
        )

        root.setOnClickListener {
            item.onItemTapped()
        }
    }

    /**
     * The price component is shown only while isShopItem is true. The inner selectable tile is
     * bound the same way either way.
     */
    private fun AdapterItemAvatarEditorShopItemBinding.bindShopItem(item: AvatarEditorViewModel.SelectableItemViewModel) {
        shopPriceComponent.root.bindVisible(
            item.isShopItem
        )

        shopPriceComponent.bindStatus(
            item.displayPrice,
            item.purchaseStatus
        )

        selectableItem.bindSelectableItem(item)
    }

    /**
     * Binds a color picker row. A null color type and UNKNOWN share the same label.
     */
    private fun AdapterItemAvatarEditorColorPickerItemBinding.bindColorPickerItem(item: AvatarEditorViewModel.ColorPickerItemViewModel) {
        labelTextView.text = getString(
            when (item.colorType) {
                ColorType.SKIN -> R.string.avatar_editor_color_skin
                ColorType.UNKNOWN, null -> R.string.avatar_editor_color_unknown
            }
        )
        colorsRecyclerview.bindItems(
            item.colors
        ) {
            addViewType(
                AvatarEditorViewModel.ColorItemViewModel::class,
                { parent, inflater -> AdapterItemAvatarEditorColorItemBinding.inflate(inflater, parent, false) },
                { colorItemViewModel, colorItemBinding ->
                    colorItemBinding.root.setOnClickListener {
                        colorItemViewModel.onColorTapped()
                    }
                    colorItemBinding.root.bindSelected(
                        colorItemViewModel.isSelected
                    )
                    // The swatch colour is set once at bind time and is not observed afterwards.
                    colorItemBinding.colorItem.setBackgroundColor(
                        colorItemViewModel.color.intColor
                    )
                }
            )
        }
        // Keeps the selected swatch scrolled into view in the horizontal colour list.
        colorsRecyclerview.bindVisibleItem(item.selectedItemIndex)
    }

}
