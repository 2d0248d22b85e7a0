/*
 * Reuses the YouTube video search screen for karaoke. Only the view model and the title and hint
 * texts differ. The binding, result producer and scope come from the parent fragment.
 */
package live.bunch.app.fragments.youtube

import android.os.Bundle
import android.view.View
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel

class KaraokeVideoSearchFragment : YouTubeVideoSearchFragment() {

    /**
     * The view model is built lazily on first access, so resultProducer() and scope are read only
     * when the view model is first used.
     */
    override val viewModel: YouTubeVideoSearchViewModel by lazy {
        core().viewModels.karaokeVideoSearch(
            resultProducer(),
            scope
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleTextView.text = getString(R.string.karaoke)
            searchEditText.hint = getString(R.string.karaoke_video_search_placeholder)
        }
    }
}
