/*
 * Runs the space home editor screen. A view model built from the navigation space id supplies the
 * categories. The fragment shows them as a row of tab buttons and a main pager that cannot be
 * swiped, with one page per category. Each category page holds a subcategory tab strip and pager,
 * and each subcategory page shows a grid of selectable items with a color swatch overlay. Taps and
 * page changes go to the view model, whose flows then set selection, enabled state and visibility
 * on the views.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.model.avatar.ColorRgba
import android.os.Bundle
import java.util.WeakHashMap
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import live.bunch.app.bindings.bindBackgroundTintResourceHex
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindChildrenIndexed
import live.bunch.app.bindings.bindPages
import live.bunch.app.bindings.bindCurrentItem
import live.bunch.app.bindings.selectedPage
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindVisibleItem
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceId
import live.bunch.palette.components.BackgroundClipTextView
import live.bunch.unicorn.databinding.AdapterItemSpaceEditorCategoryBinding
import live.bunch.unicorn.databinding.AdapterItemSpaceEditorFurnitureZeroStateBinding
import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding
import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSubcategoryBinding
import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSubcategoryTabBinding
import live.bunch.unicorn.databinding.FragmentHomeCustomizationBinding
import live.bunch.unicorn.databinding.ViewColorSwatchSetBinding
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

// Formats the color as #aarrggbb.
internal fun ColorRgba.toHexString(): String =
    String.format(
        "#%02x%02x%02x%02x",
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt(),
    )

/**
 * Screen state lives in the view model; the fragment keeps only the view binding, the back
 * callback and the map of subcategory pager callbacks.
 */
class HomeCustomizationFragment : StandardFragment() {

    private val args: HomeCustomizationFragmentArgs by navArgs()

    // The view model is created on first access, so the fragment arguments must already hold
    // spaceId; the fragment's result producer and scope are passed along with it.
    override val viewModel by lazy {
        core().viewModels.homeCustomization(resultProducer(), SpaceId(args.spaceId), scope)
    }

    private var binding by viewLifecycle<FragmentHomeCustomizationBinding>()

    // Each subcategory pager gets one page callback for the category it currently shows. Weak keys
    // let pagers that are no longer used be collected without the fragment keeping them alive.
    private val subcategoryPageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    // The callback is enabled from the start, so system back always ends editing through
    // onDoneTapped rather than a plain pop, the same as the done button.
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onDoneTapped()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner means the dispatcher uses the callback
        // only while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not just the first, so the view model is told again after
        // each return to the foreground.
        viewModel.onReadyForUnity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned so that onViewCreated can read it
        // through the view-lifecycle delegate.
        val binding = FragmentHomeCustomizationBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enabled state follows the view model's flow; taps only reach onShuffleTapped while
        // the button is enabled.
        binding.shuffleButton.bindEnabled(viewModel.isShuffleEnabled)
        binding.shuffleButton.setOnClickListener {
            viewModel.onShuffleTapped()
        }

        binding.undoButton.bindEnabled(viewModel.isUndoEnabled)
        binding.undoButton.setOnClickListener {
            viewModel.onUndoTapped()
        }

        binding.resetButton.setOnClickListener {
            viewModel.onResetTapped()
        }

        binding.doneButton.setOnClickListener {
            viewModel.onDoneTapped()
        }

        // Builds one button per category, where index is the category's position in the list. A
        // button is selected when the main pager's selected page equals that index, and tapping it
        // moves the pager there.
        binding.mainTabButtonsContainer.bindChildrenIndexed(viewModel.categories) { index, category ->
            BackgroundClipTextView(ContextThemeWrapper(requireContext(), R.style.Theme_Bunch_MainTabButton)).apply {
                // The when expression must cover every EditorCategoryType, so a new type will not
                // compile until it has a title here.
                text = when (category.type) {
                    EditorCategoryType.FURNITURE -> getString(R.string.space_customization_furniture_title)
                    EditorCategoryType.WALLPAPER -> getString(R.string.space_customization_wallpaper_title)
                    EditorCategoryType.FLOORING -> getString(R.string.space_customization_flooring_title)
                    EditorCategoryType.BACKGROUND -> getString(R.string.space_customization_background_title)
                }
                bindSelected(binding.mainCategoryViewPager.selectedPage().map { it == index })
                setOnClickListener {
                    binding.mainCategoryViewPager.setCurrentItem(index)
                }
            }
        }

        // One page per category, in the order the view model lists them.
        binding.mainCategoryViewPager.bindPages(viewModel.categories, {
            // Each page is inflated by CategoryBindingFactory and filled by bindCategoryItem,
            // which can run again when a page view is rebound to another category.
            it.addViewType(
                HomeCustomizationViewModel.CategoryViewModel::class,
                CategoryBindingFactory,
                { category, categoryBinding -> bindCategoryItem(categoryBinding, category) }
            )
        }, {})

        // Page changes are reported to the view model by position, matching the index order of the
        // category list.
        binding.mainCategoryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onActiveCategoryChanged(position)
            }
        })
        // The view model's active index moves the pager, which closes the loop with the callback
        // above.
        binding.mainCategoryViewPager.bindCurrentItem(viewModel.activeCategoryIndex)
        // Swiping is off, so the page changes only through the tab buttons or activeCategoryIndex.
        binding.mainCategoryViewPager.isUserInputEnabled = false
        // One page is kept built on each side of the current one.
        binding.mainCategoryViewPager.offscreenPageLimit = 1

        // The spinner shows only in LOADING and the error view only in ERRORED; any other state
        // hides both.
        binding.loadingSpinnerContainer.bindVisible(viewModel.categoriesState.map { it == HomeCustomizationViewModel.CategoriesState.LOADING })
        binding.errorContainer.bindVisible(viewModel.categoriesState.map { it == HomeCustomizationViewModel.CategoriesState.ERRORED })
    }

    // Fills one category page. It clears anything left from an earlier bind, since the same page
    // view may be bound again.
    private fun bindCategoryItem(binding: AdapterItemSpaceEditorCategoryBinding, category: HomeCustomizationViewModel.CategoryViewModel) {
        // Zero-state visibility comes only from the first subcategory; a category with no
        // subcategories uses flowOf(false), so its zero state stays hidden. The same flow later
        // hides the item grids.
        val zeroStateVisibility = category.subcategories.firstOrNull()?.isZeroStateVisible ?: flowOf(false)
        binding.zeroStateView.bindVisible(zeroStateVisibility)
        // Clearing first stops a rebound page from keeping an older category's zero-state view;
        // only FURNITURE adds one back.
        binding.zeroStateView.removeAllViews()
        (when (category.type) {
            EditorCategoryType.FURNITURE -> AdapterItemSpaceEditorFurnitureZeroStateBinding.inflate(LayoutInflater.from(requireContext()), binding.zeroStateView, false).root
            EditorCategoryType.WALLPAPER -> null
            EditorCategoryType.FLOORING -> null
            EditorCategoryType.BACKGROUND -> null
        })?.let {
            binding.zeroStateView.addView(it)
        }

        // With a single subcategory the tab strip is hidden and, below, swiping is off, so that
        // page is fixed.
        binding.subcategoryTabsRecyclerView.isVisible = category.subcategories.size > 1
        // Each tab is paired with its position through IndexedValue, so it can compare against the
        // subcategory pager's selected page and jump to it when tapped.
        binding.subcategoryTabsRecyclerView.bindItems(flowOf(category.subcategories.withIndex().toList())) {
            addViewType(
                IndexedValue::class,
                { parent, inflater -> AdapterItemSpaceEditorSubcategoryTabBinding.inflate(inflater, parent, false) },
                { tab: IndexedValue<*>, tabBinding: AdapterItemSpaceEditorSubcategoryTabBinding ->
                    tabBinding.root.bindSelected(binding.subcategoryViewPager.selectedPage().map { it == tab.index })
                    tabBinding.root.setOnClickListener {
                        binding.subcategoryViewPager.setCurrentItem(tab.index)
                    }
                }
            )
        }

        // Swiping between subcategories is allowed only when there are at least two.
        binding.subcategoryViewPager.isUserInputEnabled = category.subcategories.size > 1
        binding.subcategoryViewPager.bindPages(flowOf(category.subcategories), {
            it.addViewType(
                HomeCustomizationViewModel.SubCategoryViewModel::class,
                SubcategoryItemFactory,
                { subCategory: HomeCustomizationViewModel.SubCategoryViewModel, subcategoryBinding: AdapterItemSpaceEditorSubcategoryBinding ->
                    bindSubcategoryItem(subcategoryBinding, category, subCategory, zeroStateVisibility)
                }
            )
        }, {})
        // Any callback left from a previous category on this pager is unregistered first. Without
        // this, swipes would also call onActiveSubcategoryChanged on the old category.
        subcategoryPageCallbacks.remove(binding.subcategoryViewPager)?.let {
            binding.subcategoryViewPager.unregisterOnPageChangeCallback(it)
        }
        val subcategoryPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                category.onActiveSubcategoryChanged(position)
            }
        }
        // The new callback is recorded so the next bind of this pager can remove it.
        subcategoryPageCallbacks[binding.subcategoryViewPager] = subcategoryPageCallback
        binding.subcategoryViewPager.registerOnPageChangeCallback(subcategoryPageCallback)
        // Only the first active index is applied, so the pager opens on the saved subcategory.
        // Later moves come from the user and are reported through the callback.
        binding.subcategoryViewPager.bindCurrentItem(category.activeSubcategoryIndex.take(1))
        // One neighbouring subcategory page is kept built on each side.
        binding.subcategoryViewPager.offscreenPageLimit = 1
    }

    // Fills one subcategory page: the item grid, its scroll position and visibility, and the color
    // swatch overlay with its padding.
    private fun bindSubcategoryItem(
        binding: AdapterItemSpaceEditorSubcategoryBinding,
        category: HomeCustomizationViewModel.CategoryViewModel,
        subCategory: HomeCustomizationViewModel.SubCategoryViewModel,
        isZeroStateVisible: Flow<Boolean>
    ) {
        // FURNITURE uses 3 columns and WALLPAPER, FLOORING and BACKGROUND use 4; the vertical list
        // covers anything else.
        binding.itemsRecyclerView.layoutManager = when (category.type) {
            EditorCategoryType.FURNITURE -> {
                GridLayoutManager(requireContext(), 3)
            }
            EditorCategoryType.WALLPAPER, EditorCategoryType.FLOORING, EditorCategoryType.BACKGROUND -> {
                GridLayoutManager(requireContext(), 4)
            }
            else -> {
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
        }
        // Image items and color items share one cell layout and differ only in how the cell is
        // filled.
        binding.itemsRecyclerView.bindItems(subCategory.items) {
            addViewType(
                HomeCustomizationViewModel.SelectableItemViewModel::class,
                { parent, inflater -> AdapterItemSpaceEditorSelectableItemBinding.inflate(inflater, parent, false) },
                { item, itemBinding -> bindSelectableItem(itemBinding, item) }
            )
            addViewType(
                HomeCustomizationViewModel.SelectableColorItemViewModel::class,
                { parent, inflater -> AdapterItemSpaceEditorSelectableItemBinding.inflate(inflater, parent, false) },
                { item, itemBinding -> bindSelectableColorItem(itemBinding, item) }
            )
        }
        // selectedItemIndex is given to bindVisibleItem, which receives the index of the currently
        // selected item.
        binding.itemsRecyclerView.bindVisibleItem(subCategory.selectedItemIndex)
        // The grid is hidden whenever the category's zero state is shown.
        binding.itemsRecyclerView.bindVisible(isZeroStateVisible.map { !it })

        // Keep the items clear of the color sets overlay and only show the gradient while the overlay is present
        binding.colorSetsContainer.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val colorSetsHeight = bottom - top
            // Bottom padding clears the overlay when it has height. For example, a 120 px overlay
            // gives 120 px plus spacing_xl, and a zero-height overlay gives just spacing_s.
            binding.itemsRecyclerView.setPadding(
                0,
                0,
                0,
                if (colorSetsHeight > 0) {
                    colorSetsHeight + requireContext().resources.getDimensionPixelSize(R.dimen.spacing_xl)
                } else {
                    requireContext().resources.getDimensionPixelSize(R.dimen.spacing_s)
                }
            )

            // The gradient is shown only while the overlay has height.
            binding.fadingGradient.isVisible = colorSetsHeight > 0
        }
        // Each swatch set becomes its own child view, built by colorSetView.
        binding.colorSetsContainer.bindChildren(subCategory.colorSets) { colorSet ->
            colorSetView(binding.colorSetsContainer, colorSet)
        }
        // The overlay's visibility follows isColorSetsVisible; a change in its height fires the
        // layout listener above.
        binding.colorSetsContainer.bindVisible(subCategory.isColorSetsVisible)
    }

    // Inflates one swatch-set view, unattached, whose list shows the set's colors. Each swatch
    // mirrors its selected flag and reports taps to its own item view model.
    private fun colorSetView(parent: ViewGroup, colorSet: HomeCustomizationViewModel.SwatchSetViewModel): View {
        val colorSetBinding = ViewColorSwatchSetBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
        colorSetBinding.colorsRecyclerview.bindItems(colorSet.colors) {
            addViewType(
                HomeCustomizationViewModel.ColorItemViewModel::class,
                { parent, inflater -> AdapterItemSpaceEditorSelectableItemBinding.inflate(inflater, parent, false) },
                { item: HomeCustomizationViewModel.ColorItemViewModel, itemBinding: AdapterItemSpaceEditorSelectableItemBinding ->
                    itemBinding.root.bindSelected(item.isSelected)
                    itemBinding.root.setOnClickListener {
                        item.onItemTapped()
                    }
                }
            )
        }
        // The set's selectedItemIndex is given to bindVisibleItem for the swatch list.
        colorSetBinding.colorsRecyclerview.bindVisibleItem(colorSet.selectedItemIndex)
        return colorSetBinding.root
    }

    // Image cell: the selected state follows the item, the icon loads from iconUrl, and a tap
    // calls onItemTapped.
    private fun bindSelectableItem(binding: AdapterItemSpaceEditorSelectableItemBinding, item: HomeCustomizationViewModel.SelectableItemViewModel) {
        binding.root.bindSelected(item.isSelected)
        // The spinner shows while the image loads.
        binding.iconImageView.bindImageUrl(item.iconUrl, binding.loadingSpinner)
        binding.root.setOnClickListener {
            item.onItemTapped()
        }
    }

    private fun bindSelectableColorItem(binding: AdapterItemSpaceEditorSelectableItemBinding, item: HomeCustomizationViewModel.SelectableColorItemViewModel) {
        binding.root.bindSelected(item.isSelected)
        // Color cells load no image, so the spinner shared with image cells is hidden outright.
        binding.loadingSpinner.isVisible = false
        // Null colors are dropped, and each value is formatted as #aarrggbb so it parses as a hex
        // color.
        binding.iconImageView.bindBackgroundTintResourceHex(item.colorRgba.filterNotNull().map { it.toHexString() })
        binding.root.setOnClickListener {
            item.onItemTapped()
        }
    }
}
