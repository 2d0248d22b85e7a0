/*
 * Drives the photobooth view model through the three request flows Unity's photobooth screen
 * exposes: the test emits save, share and hide requests and records, in one list, what the
 * gallery, banner handler, link service, share sheet and result producer were asked. Each request
 * carries a callback that collects the view model's answer in answers. The scope runs on
 * Dispatchers.Unconfined, and the tests assert right after emitting without advancing any
 * dispatcher.
 */
package live.bunch.viewmodel.photobooth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.UserActionTracker
import live.bunch.model.AccountId
import live.bunch.model.Image
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.SaveImgRequestData
import live.bunch.model.ShareImgRequestData
import live.bunch.model.URL
import live.bunch.model.blob.MimeType
import live.bunch.network.ApiResult
import live.bunch.platform.ImageGallery
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class PhotoboothTest {
    /**
     * Never cancelled; JUnit gives each test a new instance of this class.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val calls = mutableListOf<String>()
    private val answers = mutableListOf<ApiResult<Unit>>()
    /**
     * One slot of extra buffer lets tryEmit succeed without suspending.
     */
    private val save = MutableSharedFlow<BridgeRequestHandler<SaveImgRequestData, Unit>>(extraBufferCapacity = 1)
    private val share = MutableSharedFlow<BridgeRequestHandler<ShareImgRequestData, Unit>>(extraBufferCapacity = 1)
    private val hide = MutableSharedFlow<BridgeRequestHandler<Unit, Unit>>(extraBufferCapacity = 1)
    /**
     * The image handed to save and share; its name appears in the recorded calls.
     */
    private val snapshot = Image("snap.png", MimeType.PNG, byteArrayOf(1, 2))

    /** The photobooth as its screen starts it, with a gallery and a link service answering [saved] and [link]. */
    private fun photobooth(saved: ApiResult<Unit>, link: ApiResult<URL>) {
        // Only the three request flows are served; any other flow of the screen is empty.
        val screen = fake<UnityNavigationCoordinator.PhotoboothScreen> { name, _ ->
            when (name) {
                "getOnSaveImageTapped" -> save
                "getOnShareImageTapped" -> share
                "getRequestHidePhotobooth" -> hide
                else -> emptyFlow<Nothing>()
            }
        }
        val koin = koinApplication {
            modules(module {
                single<CoroutineScope> { scope }
                single<AsyncExecutorProvider> { testExecutorProvider(scope) }
                single<UnityNavigationCoordinator> { fake { _, _ -> screen } }
                // Records the image name and the album, the second argument, which is null when
                // the request names no album.
                single<ImageGallery> { fake { _, args -> saved.also { calls += "save ${(args[0] as Image).name} in ${args[1]}" } } }
                // Records only the banner event's class name.
                single<InAppNotificationHandler> { fake { _, args -> calls += "banner ${args[0]!!::class.simpleName}" } }
                single<AccountRepository> { fake { _, _ -> flowOf(AccountId("me")) } }
                // The link is requested for the account id that AccountRepository gives, me.
                single<DeepLinkRepository> { fake { _, args -> link.also { calls += "link for ${(args[0] as AccountId).rawValue}" } } }
                single<ShareSheetPhotoboothPhotoViewModel.Navigator> {
                    // Records the image name, the share text in quotes and the link's path.
                    fake { _, args -> calls += "share ${(args[0] as Image).name} '${args[1]}' ${(args[2] as URL).path}" }
                }
                single<NavigationResultProducer<Unit>> { fake { name, _ -> calls += name } }
                single<SpaceRepository> { fake { _, _ -> flowOf(null) } }
                // The party and confirm-leave fakes throw, so a path that tried to leave the party
                // would fail the test.
                single<PartyRepository> { fake { _, _ -> throw AssertionError("no leave") } }
                single<ConfirmLeaveViewModel.Navigator> { fake { _, _ -> throw AssertionError("no confirm") } }
                single<PartyStatusTracker> { fake { _, _ -> Unit } }
                single<UserActionTracker> { fake { _, _ -> Unit } }
            })
        }.koin
        // Nothing else is called before the tests emit, so building the view model and setting its
        // metadata must leave it listening to the three flows.
        PhotoboothViewModelImpl(koin.scopeRegistry.rootScope).setMetadata(ScreenMetadata(1, "Photobooth", "Photobooth"))
    }

    @Test
    fun `Unity's snapshot is saved to its album with a banner, shared with the user's link, and hiding closes the screen`() {
        photobooth(ApiResult.Success(Unit), ApiResult.Success(URL("https://localhost/user/me")))

        save.tryEmit(BridgeRequestHandler(SaveImgRequestData(snapshot, "Party")) { answers += it })
        share.tryEmit(BridgeRequestHandler(ShareImgRequestData(snapshot, "Look")) { answers += it })
        hide.tryEmit(BridgeRequestHandler(Unit) { answers += it })

        // Saving leads to the ImageSaved banner; sharing first fetches the link and then opens the
        // share sheet with it; hiding produces the screen's result.
        assertEquals(
            listOf("save snap.png in Party", "banner ImageSaved", "link for me", "share snap.png 'Look' https://localhost/user/me", "produce"),
            calls,
        )
        // Each of the three requests is answered with success.
        assertEquals(3, answers.count { it is ApiResult.Success })
    }

    @Test
    fun `a failed save shows an error banner, and without the user's link no share sheet opens but an error banner does`() {
        photobooth(ApiResult.Failure(IllegalStateException("disk full")), ApiResult.Failure(IllegalStateException("no link")))

        save.tryEmit(BridgeRequestHandler(SaveImgRequestData(snapshot, null)) { answers += it })
        share.tryEmit(BridgeRequestHandler(ShareImgRequestData(snapshot, null)) { answers += it })

        // A failed save and a failed link each give the UnknownErrorOccurred banner, and no share
        // call is recorded.
        assertEquals(listOf("save snap.png in null", "banner UnknownErrorOccurred", "link for me", "banner UnknownErrorOccurred"), calls)
    }
}
