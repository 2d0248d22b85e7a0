/*
 * Shows a bottom sheet where the user searches for a music track and taps one to choose it. Typing
 * and focus changes in the search field are passed to the view model, which publishes sections of
 * rows. The recycler view flattens those sections and picks a row layout by the type of each row's
 * view model: track, loading or no results. All view setup waits for onAsyncViewCreated, because
 * the layout is built through createViewAsync; onViewCreated only makes the sheet transparent.
 */
package live.bunch.app.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.app.utils.focusAndShowKeyboard
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemLoadingBinding
import live.bunch.unicorn.databinding.AdapterItemMusicItemBinding
import live.bunch.unicorn.databinding.AdapterItemNoResultsMagnifyingLensBinding
import live.bunch.unicorn.databinding.BottomSheetChangeProfileMusicBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel

class ChangeProfileMusicFragment : StandardBottomSheetFragment() {
	override val viewModel: ChangeProfileMusicViewModel by lazy {
		// Built on first access from the shared core, with the fragment's scope and result
		// producer, so the view model is only created once something reads it, here during the
		// async view setup.
		core().viewModels.changeProfileMusicViewModel(scope, resultProducer())
	}
	override val heightRatios: HeightRatios = HeightRatios(1f, 0.9f)

	/**
	 * Holds the binding for the inflated sheet; it is assigned in onAsyncViewCreated and must not
	 * be read before that.
	 */
	private var binding: BottomSheetChangeProfileMusicBinding by viewLifecycle()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? = createViewAsync(R.layout.bottom_sheet_change_profile_music, container)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		makeTransparent()
	}

	override fun onAsyncViewCreated(view: View) {
		super.onAsyncViewCreated(view)
		// The binding is made from the already inflated view and stored before any listener is
		// attached.
		val binding = BottomSheetChangeProfileMusicBinding.bind(view)
		this.binding = binding

		tieDismissabilityTo(binding.itemsRecyclerView)
		binding.searchEditText.addTextChangedListener(object : TextWatcher {
			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
				// Every keystroke sends the whole current text, not just the change, so the view
				// model always sees the full search term.
				viewModel.onSearchTermChanged(text.toString())
			}
			override fun afterTextChanged(p0: Editable?) {}
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
		})
		binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
			viewModel.onSearchFocusChanged(hasFocus)
		}
		// Sections are flattened into one list of sectioned items, and each addViewType claims
		// items by its predicate; for example, an item whose view model is MusicItemViewModel gets
		// the music row layout.
		binding.itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems()) {
			addViewType(
				itemPredicate = {
					it is SectionedListItem.Item<*>
							&& it.itemViewModel is ChangeProfileMusicViewModel.MusicItemViewModel
				},
				bindingInflater = { parent, inflater ->
					AdapterItemMusicItemBinding.inflate(inflater, parent, false)
				},
				callback = { item, binding ->
					val musicItemBinding = binding as AdapterItemMusicItemBinding
					val musicItemViewModel = item.itemViewModel as ChangeProfileMusicViewModel.MusicItemViewModel
					musicItemBinding.root.setOnClickListener {
						// Choosing a track is handled entirely by that row's own view model.
						musicItemViewModel.onItemTapped()
					}
					musicItemBinding.titleTextView.bindText(musicItemViewModel.trackName)
					musicItemBinding.subtitleTextView.bindText(musicItemViewModel.artistName)
					musicItemBinding.albumArtImageView.bindImageUrl(musicItemViewModel.albumArtUrl)
				},
				detachCallback = {}
			)

			// Loading rows only show their fixed layout, and no data is bound to them.
			addViewType(
				itemPredicate = {
					it is SectionedListItem.Item<*>
							&& it.itemViewModel is ChangeProfileMusicViewModel.LoadingItemViewModel
				},
				bindingInflater = { parent, inflater ->
					AdapterItemLoadingBinding.inflate(inflater, parent, false)
				},
				callback = { item, binding ->
					val loadingItemViewModel = item.itemViewModel as ChangeProfileMusicViewModel.LoadingItemViewModel
				},
				detachCallback = {}
			)

			// The message follows the searchTerm flow, so each new term is formatted into the
			// no-results string while the row is on screen.
			addViewType(
				itemPredicate = {
					it is SectionedListItem.Item<*>
							&& it.itemViewModel is ChangeProfileMusicViewModel.NoResultsItemViewModel
				},
				bindingInflater = { parent, inflater ->
					AdapterItemNoResultsMagnifyingLensBinding.inflate(inflater, parent, false)
				},
				callback = { item, binding ->
					val noResultsBinding = binding as AdapterItemNoResultsMagnifyingLensBinding
					val loadingItemViewModel = item.itemViewModel as ChangeProfileMusicViewModel.NoResultsItemViewModel
					noResultsBinding.noResultsTextView.bindText(
						loadingItemViewModel.searchTerm
							.map { getString(R.string.search_no_results_for_x, it) }
					)
				},
				detachCallback = {}
			)
		}
		// Scrolling the results hides the keyboard, while the search field takes focus and opens
		// the keyboard as soon as the sheet is ready.
		binding.itemsRecyclerView.dismissKeyboardWhenScrolling()
		binding.searchEditText.focusAndShowKeyboard()
	}
}
