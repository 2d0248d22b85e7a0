/*
 * Wraps one Song as a music search result row. Its fields are exposed as single-value flows, and a
 * tap hands the whole song back through the navigation result producer.
 */
package live.bunch.viewmodel.profile.statusprofile.music

import kotlinx.coroutines.flow.flowOf

import live.bunch.model.status.Song
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class MusicItemViewModelImpl(
    override val scope: Scope,
    private val song: Song
) : ChangeProfileMusicViewModel.MusicItemViewModel, KoinScopeComponent {
    /**
     * Resolved lazily from the Koin scope given to this item.
     */
    private val navigationResultProducer: NavigationResultProducer<Song> by inject()
    /**
     * Keyed by song id, so two rows for the same song diff as one.
     */
    override val diffableKey = DiffableKey(song.id.rawValue)
    override val trackName = flowOf(song.name)
    override val artistName = flowOf(song.artistName)
    override val albumArtUrl = flowOf(song.albumArtworkUrl)

    override fun onItemTapped() {
        navigationResultProducer.produce(song)
    }
}
