/*
 * Shows a bottom sheet whose layout is inflated asynchronously. Once the view arrives, search text
 * and focus go to the view model, and its sections are flattened into a recycler view with header
 * rows and one view type per item kind. The view model is built lazily with this fragment's result
 * producer and scope, and is notified on every resume.
 */
package live.bunch.app.fragments.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.PreserveFirstItemVisibilityDataObserver
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetSelectActivityBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

class SelectActivityFragment : StandardBottomSheetFragment() {
    override val heightRatios = HeightRatios(1f, .8f)

    private var binding: BottomSheetSelectActivityBinding by viewLifecycle()

    /**
     * Created on first access, so whichever of onResume or onAsyncViewCreated reads it first
     * triggers creation.
     */
    override val viewModel: SelectActivityViewModel by lazy {
        core().viewModels.selectActivity(resultProducer(), scope = scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the view from createViewAsync; the layout is bound later in onAsyncViewCreated,
        // not here.
        return createViewAsync(R.layout.bottom_sheet_select_activity, parent = container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // Must be set before the listeners and adapter below, since their callbacks and
        // GameItemBinder read this property.
        binding = BottomSheetSelectActivityBinding.bind(view)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not just the edited range; the other
                // two callbacks are left empty.
                viewModel.onSearchTermChanged(searchTerm = s.toString())
            }
        })
        binding.searchEditText.setOnFocusChangeListener { _, isFocused ->
            viewModel.onIsSearchFocusChanged(isFocused)
        }
        // The lambda decides which sections get a header row; any section type not listed is shown
        // with no header.
        binding.itemsRecyclerView.bindItems(
            viewModel.sections.unwrapSectionedList()
                // Sections for which a header row is shown
                .toSectionedListItems { section ->
                    section is SelectActivityViewModel.ExperiencesSectionViewModel
                            || section is SelectActivityViewModel.InstantGamesSectionViewModel
                            || section is SelectActivityViewModel.ContinuePlayingSectionViewModel
                            || section is SelectActivityViewModel.GamesToDiscoverSectionViewModel
                            || section is SelectActivityViewModel.TrendingGamesSectionViewModel
                            || section is SelectActivityViewModel.YourGamesSectionViewModel
                            || section is SelectActivityViewModel.MoreGamesSectionViewModel
                            || section is SelectActivityViewModel.OtherActivitiesSectionViewModel
                }
        ) {
            // Registered inside the bindItems configuration block, on the same recycler view the
            // items are bound to.
            registerAdapterDataObserver(
                PreserveFirstItemVisibilityDataObserver(
                    recyclerView = binding.itemsRecyclerView
                )
            )
            // Headers first: the first registered type whose predicate matches wins, so the
            // experiences header (with its see-all button) comes before the generic one.
            addViewType(ExperiencesSectionHeaderPredicate, ExperiencesSectionHeaderWithButtonViewFactory(), ExperiencesSectionHeaderBinder(this@SelectActivityFragment), ExperiencesHeaderBindingNoOp())
            addViewType(SectionViewModelHeaderPredicate, SectionHeaderViewFactory(), SectionHeaderTextBinder(this@SelectActivityFragment), SectionHeaderNoOpCallback())
            // Item rows follow the headers. The experience carousel factory receives the fragment,
            // while the instant game, YouTube and game carousel types are built from argument-free
            // parts.
            addViewType(ExperienceCarouselItemPredicate, ExperienceCarouselViewFactory(this@SelectActivityFragment), ExperienceCarouselBinder(), ExperienceCarouselRecycler())
            addViewType(InstantGameCarouselMatcher, InstantGameCarouselInflater(), InstantGameCarouselBinder(), InstantGameCarouselRecycler())
            addViewType(YouTubeActivityMatcher, YouTubeInflater(), YouTubeBinder(), YouTubeRecycler())
            addViewType(GameCarouselMatcher, GameCarouselInflater(), GameCarouselBinder(), GameCarouselScrollSaver())
            addViewType(GameItemMatcher, GameInflater(), GameItemBinder(binding), IgnoredBindingAction())
            // Registered last, so given the first-match rule, it only renders items that no
            // earlier predicate claimed.
            addViewType(NoResultsItemFilter, NoResultsInflater(), NoResultsBinder(this@SelectActivityFragment), NoResultsRecycler())
        }
        // Applied after the adapter is attached, tying keyboard dismissal to scrolling of the list
        // the search results fill.
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so returning to the sheet reports another
        // screen view.
        viewModel.onScreenViewed()
    }
}
