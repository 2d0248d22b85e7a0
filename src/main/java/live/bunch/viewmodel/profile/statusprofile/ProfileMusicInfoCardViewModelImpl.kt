/*
 * Backs a profile card that shows the account's current song and lets the user pick a new one or
 * clear it. The track, artist and artwork flows all come from one song flow, which is read from
 * the repository's profile activity updates. Each tap runs on its own async executor. Changing the
 * song goes through the picker, then a repository update, then a navigation result. Clearing the
 * song skips the picker.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URL
import live.bunch.model.status.Song
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ProfileMusicInfoCardViewModelImpl(
    override val scope: Scope,
    private val navigationResultProducer: NavigationResultProducer<Unit>,
) : ProfileMusicInfoCardViewModel, KoinScopeComponent {
    private val accountRepository: AccountRepository by inject()
    private val changeMusicNavigator: ChangeProfileMusicViewModel.Navigator by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()

    /**
     * Lazy, so the repository flow is mapped only on first use. Each getter below wraps this
     * shared flow in a fresh map on every access.
     */
    private val song: Flow<Song?> by lazy {
        accountRepository.profileActivityUpdate.map { it?.song }
    }

    /**
     * A failed change is reported as an in-app event. A failed clear goes to the default error
     * handler instead.
     */
    private val changeMusicExecutor =
        asyncExecutorProvider.newExecutor(
            label = "ChangeMusic",
            errorHandler = inAppNotificationHandler.sendInAppEvent(),
        )
    private val clearMusicSelectionAsyncExecutor =
        asyncExecutorProvider.newExecutor(
            label = "ClearMusicSelection",
            errorHandler = fallbackToDefaultErrorHandler(),
        )

    /**
     * A missing song or activity yields an empty string, not null.
     */
    override val trackName: Flow<String>
        get() = song.map { it?.name ?: "" }
    override val artistName: Flow<String>
        get() = song.map { it?.artistName ?: "" }
    override val albumArtUrl: Flow<URL?> get() = song.map { it?.albumArtworkUrl }

    override fun onChangeMusicTapped() {
        changeMusicExecutor.executeAsync {
            // If the picker returns a null value, nothing is saved and no result is produced.
            val value = changeMusicNavigator.navigateToChangeProfileMusic().value ?: return@executeAsync
            accountRepository.updateSong(value).requireSuccess()
            // This runs only after requireSuccess returns, so the caller is notified only once the
            // update has been checked.
            navigationResultProducer.produce(Unit)
        }
    }

    override fun onNoMusicTapped() {
        clearMusicSelectionAsyncExecutor.executeAsync {
            // Null is passed as the song, and this path never opens the picker.
            accountRepository.updateSong(null).requireSuccess()
            navigationResultProducer.produce(Unit)
        }
    }
}
