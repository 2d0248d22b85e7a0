/*
 * Bottom sheet where the user searches YouTube and taps a video to choose it; the chosen video's
 * id goes back through the result producer. Until a term is typed the view model lists trending
 * videos. KaraokeVideoSearchFragment reuses it with its own view model and texts.
 */
package live.bunch.app.fragments.youtube

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.NumberFormat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemLoadingBinding
import live.bunch.unicorn.databinding.AdapterItemNoResultsMagnifyingLensBinding
import live.bunch.unicorn.databinding.AdapterItemYoutubeCategoryBinding
import live.bunch.unicorn.databinding.AdapterItemYoutubeVideoBinding
import live.bunch.unicorn.databinding.BottomSheetYoutubeSearchBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel

open class YouTubeVideoSearchFragment : StandardBottomSheetFragment() {

    /**
     * Made on first read from the core's youTubeSearch factory with this fragment's result
     * producer and scope. The property is an override and not final, so a subclass can supply its
     * own view model.
     */
    override val viewModel: YouTubeVideoSearchViewModel by lazy {
        core().viewModels.youTubeSearch(resultProducer(), scope)
    }

    override val heightRatios: HeightRatios = HeightRatios(1f, 0.9f)

    /**
     * Set in onCreateView, so subclasses may read it from onViewCreated on.
     */
    protected var binding: BottomSheetYoutubeSearchBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and stored before it is returned so that onViewCreated can
        // read binding.
        binding = BottomSheetYoutubeSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tieDismissabilityTo(binding.itemsRecyclerView)
        binding.infoButton.setOnClickListener { viewModel.onInfoButtonTapped() }
        // The full current text is sent on every change, including deletions and pastes, so the
        // view model sees each intermediate term. No debouncing happens here.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onSearchTermChanged(text.toString())
            }
            // These two callbacks are empty, but TextWatcher requires them.
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // Only the search results get a header; the trending list stands alone.
        val items = viewModel.sections.unwrapSectionedList().toSectionedListItems {
            it is YouTubeVideoSearchViewModel.SearchVideosSectionViewModel
        }
        // Registers one view type per item view model class. Each filter first checks for the
        // SectionedListItem.Item wrapper, then checks the type of itemViewModel.
        binding.itemsRecyclerView.bindItems(items) {
            // The binder casts itemViewModel without a check because this filter has already
            // matched its type.
            addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel },
                { parent, inflater -> AdapterItemYoutubeVideoBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, videoBinding: AdapterItemYoutubeVideoBinding ->
                    val video = item.itemViewModel as YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel
                    // The listener is reassigned on every bind, so a recycled row calls only its
                    // current video's onItemTapped.
                    videoBinding.root.setOnClickListener { video.onItemTapped() }
                    videoBinding.titleViewView.bindText(video.title)
                    videoBinding.thumbnailImageView.bindImageUrl(video.thumbnailUrl)
                    // Nothing shows until both channelTitle and viewCount have emitted. viewCount
                    // is grouped using the default locale, so 1234567 becomes 1,234,567 in
                    // English. It is then put into youtube_x_views, and that text goes into
                    // youtube_video_details.
                    videoBinding.descriptionViewView.bindText(
                        combine(video.channelTitle, video.viewCount) { channelTitle, viewCount ->
                            getString(
                                R.string.youtube_video_details,
                                channelTitle,
                                getString(R.string.youtube_x_views, NumberFormat.getInstance().format(viewCount))
                            )
                        }
                    )
                }
            )
            // The loading row has nothing to bind; the empty binder only fills the addViewType
            // signature.
            addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is YouTubeVideoSearchViewModel.LoadingItemViewModel },
                { parent, inflater -> AdapterItemLoadingBinding.inflate(inflater, parent, false) },
                { _: SectionedListItem.Item<*>, _: AdapterItemLoadingBinding -> }
            )
            // The searched term is put into the no-results text, and the text updates again each
            // time searchTerm emits.
            addViewType(
                { it is SectionedListItem.Item<*> && it.itemViewModel is YouTubeVideoSearchViewModel.NoResultsItemViewModel },
                { parent, inflater -> AdapterItemNoResultsMagnifyingLensBinding.inflate(inflater, parent, false) },
                { item: SectionedListItem.Item<*>, noResultsBinding: AdapterItemNoResultsMagnifyingLensBinding ->
                    val noResults = item.itemViewModel as YouTubeVideoSearchViewModel.NoResultsItemViewModel
                    noResultsBinding.noResultsTextView.bindText(
                        noResults.searchTerm.map { getString(R.string.search_no_results_for_x, it) }
                    )
                }
            )
            // Headers match by class, and every header gets the same search-results title. That is
            // correct only because the predicate above gives headers to search sections alone.
            addViewType(
                SectionedListItem.Header::class,
                { parent, inflater -> AdapterItemYoutubeCategoryBinding.inflate(inflater, parent, false) },
                { _, headerBinding -> headerBinding.titleTextView.text = getString(R.string.search_results_section_title) }
            )
        }
        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
    }
}
