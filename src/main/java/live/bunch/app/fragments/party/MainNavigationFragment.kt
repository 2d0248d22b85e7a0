/*
 * Shows the main navigation as a full-height, transparent bottom sheet whose tabs come from a view
 * model built from the initial tab argument. Once the view is inflated asynchronously, the sheet
 * is expanded, the top bar and the bottom tab bar are bound, and a ViewPager2 shows one page per
 * tab, with the layout chosen by the tab view model's class. The measured height of the bottom bar
 * is kept in a flow so every page pads its content clear of the bar. Page selection runs both
 * ways: the view model's current index drives the pager, and swipes are reported back to the view
 * model.
 */
package live.bunch.app.fragments.party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.app.bindings.bindCurrentItem
import live.bunch.app.bindings.bindPages
import live.bunch.app.bindings.bindPaddingBottom
import live.bunch.app.fragments.activity.bind
import live.bunch.app.fragments.navigation.bindTabBar
import live.bunch.app.fragments.party.modules.bind
import live.bunch.app.fragments.space.bind
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.LocationProvidingFragment
import live.bunch.core.core
import live.bunch.palette.components.expandablemodule.ExpandableLayout
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemMainNavigationExploreBinding
import live.bunch.unicorn.databinding.AdapterItemMainNavigationFriendsAndChatListBinding
import live.bunch.unicorn.databinding.AdapterItemMainNavigationNotificationsBinding
import live.bunch.unicorn.databinding.AdapterItemMainNavigationSelectActivityBinding
import live.bunch.unicorn.databinding.BottomSheetMainNavigationBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel

class MainNavigationFragment : StandardBottomSheetFragment(), LocationProvidingFragment {

    private val args: MainNavigationFragmentArgs by navArgs()

    override val heightRatios = HeightRatios(1.0f, 1.0f)

    private var binding by viewLifecycle<BottomSheetMainNavigationBinding>()

    // Height of the bottom navigation bar, used as bottom padding for the page contents.
    private val navigationHeight =
        MutableStateFlow(0)

    /**
     * Created on first access, not at construction, so the navigation arguments are read only when
     * the view model is first needed.
     */
    override val viewModel by lazy {
        // Tab.valueOf throws IllegalArgumentException unless args.initialTab exactly matches a Tab
        // constant name.
        core().viewModels.mainNavigation(
            scope,
            resultProducer(),
            MainNavigationViewModel.Tab.valueOf(args.initialTab)
        )
    }

    override val location: NavigationLocationProvider.Location
        get() = NavigationLocationProvider.Location.MainNavigation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createViewAsync(R.layout.bottom_sheet_main_navigation, container)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // Must be assigned first, because the listener and binders below all read binding.
        binding = BottomSheetMainNavigationBinding.bind(view)

        binding.expandableModuleLayout.expand()

        binding.expandableModuleLayout.setCoverStateListener(object : ExpandableLayout.ExpandedStateListener {
            override fun onExpandedStateChanged(newState: ExpandableLayout.ExpandedState) {
                // INVISIBLE rather than GONE keeps the top bar's space in the layout while it is
                // hidden, so the content does not shift when the sheet leaves the fully expanded
                // state.
                binding.topBar.root.visibility = when (newState) {
                    ExpandableLayout.ExpandedState.FULLY_EXPANDED -> View.VISIBLE
                    else -> View.INVISIBLE
                }

                // Collapsing the sheet closes the fragment, so a user drag to collapsed acts as a
                // dismiss.
                if (newState == ExpandableLayout.ExpandedState.COLLAPSED) {
                    dismiss()
                }
            }
        })

        binding.topBar.bindViewModel(viewModel.topBar)
        binding.bottomNavigation.bindTabBar(viewModel.tabBar)
        
        // Runs on every layout pass of the bar; for example, top 1800 and bottom 1968 store a
        // height of 168 pixels, which each page reads through bindPaddingBottom.
        binding.bottomNavigation.root.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ -> 
            navigationHeight.value =bottom - top
        }

        // Keeps up to two pages on each side of the current one laid out; for example, while page
        // 0 is shown, pages 1 and 2 stay built and later pages are created on demand.
        binding.contentViewPager.offscreenPageLimit = 2
        // Each addViewType pairs a view model class with an inflater for its page layout and a
        // binder, and the class of each tab item selects which pair is used.
        binding.contentViewPager.bindPages(viewModel.tabs, { adapter -> adapter.run {
            addViewType(
                FriendsAndChatListViewModel::class,
                { parent: ViewGroup, inflater: LayoutInflater ->
                    AdapterItemMainNavigationFriendsAndChatListBinding.inflate(inflater, parent, false)
                },
                { friendsAndChatListViewModel: FriendsAndChatListViewModel, binding: AdapterItemMainNavigationFriendsAndChatListBinding ->
                    binding.content.bind(friendsAndChatListViewModel)

                    // Every page type applies the same bottom padding so its content is never
                    // hidden behind the tab bar.
                    binding.content.root.bindPaddingBottom(navigationHeight)
                }
            )
            
            addViewType(
                ExploreModuleViewModel::class,
                { parent: ViewGroup, inflater: LayoutInflater ->
                    AdapterItemMainNavigationExploreBinding.inflate(inflater, parent, false)
                },
                { exploreViewModel: ExploreModuleViewModel, binding: AdapterItemMainNavigationExploreBinding ->
                    binding.content.bind(exploreViewModel)

                    binding.content.root.bindPaddingBottom(navigationHeight)
                }
            )

            addViewType(
                SelectActivityViewModel::class,
                { parent: ViewGroup, inflater: LayoutInflater ->
                    AdapterItemMainNavigationSelectActivityBinding.inflate(inflater, parent, false)
                },
                { selectActivityViewModel: SelectActivityViewModel, binding: AdapterItemMainNavigationSelectActivityBinding ->
                    binding.content.bind(selectActivityViewModel)

                    binding.content.root.bindPaddingBottom(navigationHeight)
                }
            )

            addViewType(
                NotificationsModuleViewModel::class,
                { parent: ViewGroup, inflater: LayoutInflater ->
                    AdapterItemMainNavigationNotificationsBinding.inflate(inflater, parent, false)
                },
                { notificationsViewModel: NotificationsModuleViewModel, binding: AdapterItemMainNavigationNotificationsBinding ->
                    binding.content.bind(notificationsViewModel)

                    binding.content.root.bindPaddingBottom(navigationHeight)
                }
            )
        } }, {})
        // Bound after the page types are registered, so the view model's index selects a page in
        // an adapter that already knows how to build it.
        binding.contentViewPager.bindCurrentItem(viewModel.currentTabIndex)

        binding.contentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // ViewPager2 also calls onPageSelected for programmatic changes, so an index set
                // through bindCurrentItem is reported back to the view model as well as user
                // swipes.
                viewModel.onCurrentTabIndexChanged(position)
            }
        })
    }
}
