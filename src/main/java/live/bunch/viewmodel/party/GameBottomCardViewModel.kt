package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.InstallStore
import live.bunch.model.URL

/**
 * The bottom card of a party playing a game: launch, download or open the game in its store.
 */
interface GameBottomCardViewModel : PartyRoomViewModel.BottomCardViewModel {
    val isVisible: Flow<Boolean>
    val state: Flow<GameCardState>
    val installStore: Flow<InstallStore>
    val title: Flow<String?>
    val subtitle: Flow<String?>
    val iconUrl: Flow<URL?>

    fun onLaunchGameTapped()
    fun onDownloadTapped()
    fun onOpenInStoreTapped()
    fun onCloseTapped()
}
