/*
 * Shows a transparent bottom-sheet card with the track name, artist and album art from
 * ProfileMusicInfoCardViewModel, and passes two button taps back to it. The binding is inflated in
 * onCreateView and wired in onViewCreated, so that order must hold.
 */
package live.bunch.app.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.ViewProfileMusicInfoCardBinding
import live.bunch.viewmodel.profile.statusprofile.ProfileMusicInfoCardViewModel

class ProfileMusicInfoCardFragment : StandardBottomSheetFragment() {
    /**
     * Held through the viewLifecycle delegate, which ties it to the fragment's view; it must be
     * assigned in onCreateView before onViewCreated reads it.
     */
    private var binding by viewLifecycle<ViewProfileMusicInfoCardBinding>()

    /**
     * Created lazily on its first use in onViewCreated, with the fragment's result producer and
     * scope passed by name.
     */
    override val viewModel: ProfileMusicInfoCardViewModel by lazy {
        core().viewModels.profileMusicInfoCard(
            resultProducer = resultProducer(),
            scope = scope
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, and its root becomes the fragment's view.
        binding = ViewProfileMusicInfoCardBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // Each text and image view is bound to one view model source rather than set once.
        binding.musicItem.titleTextView.bindText(
            textFlow = viewModel.trackName
        )

        binding.musicItem.subtitleTextView.bindText(
            textFlow = viewModel.artistName
        )

        binding.musicItem.albumArtImageView.bindImageUrl(
            urlFlow = viewModel.albumArtUrl
        )

        // changeVideoButton calls onChangeMusicTapped and stopWatchingButton calls
        // onNoMusicTapped; the fragment does nothing else on either tap.
        binding.changeVideoButton.setOnClickListener {
            viewModel.onChangeMusicTapped()
        }

        binding.stopWatchingButton.setOnClickListener {
            viewModel.onNoMusicTapped()
        }
    }
}
