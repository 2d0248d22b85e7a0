/*
 * Connects the photobooth screen's Unity requests to app services: the init block binds hide,
 * share, save and latest-image requests from the navigation coordinator to private handlers, each
 * tracked as a tapped user action. Fallible work runs on labelled async executors, with share and
 * save failures routed to an in-app notification handler and activation and leave failures to the
 * default handler. Leaving checks the breakout party's participant count and, above one, asks for
 * confirmation before recording the exit reason and leaving the party. Metadata is lateinit and
 * must be set before it is read.
 */
package live.bunch.viewmodel.photobooth

import amplitude.ampli.PartiesPartyExited
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.SaveImgRequestData
import live.bunch.model.ShareImgRequestData
import live.bunch.network.requireSuccess
import live.bunch.platform.ImageGallery
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.unity.bindUnityAction
import live.bunch.unity.bindUnityGetter
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Handles Unity action for Photobooth screen.
 */
internal class PhotoboothViewModelImpl(
    override val scope: Scope
) : PhotoboothViewModel, ScreenMetadataAware, KoinScopeComponent {

    /**
     * Koin resolves each injected dependency lazily from the given scope on first access.
     */
    private val coroutineScope: CoroutineScope by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    // Async executors

    private val onActiveExecutor = asyncExecutorProvider.newExecutor(
        label = "OnActive",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    /**
     * Declared before the share and save executors because their initializers read it, and
     * delegated properties are set up in declaration order.
     */
    private val inAppNotificationHandler: InAppNotificationHandler by inject()

    private val sharingExecutor =
        asyncExecutorProvider.newExecutor(
            label = "UnityShareImage",
            errorHandler = inAppNotificationHandler.sendInAppEvent(),
        )

    private val imageSaveGalleryExecutor =
        asyncExecutorProvider.newExecutor(
            label = "UnitySaveImage",
            errorHandler = inAppNotificationHandler.sendInAppEvent(),
        )

    private val leaveExecutor =
        asyncExecutorProvider.newExecutor(
            label = "leave",
            errorHandler = fallbackToDefaultErrorHandler(),
        )

    // Dependencies

    private val deepLinkRepository: DeepLinkRepository by inject()

    private val accountRepository: AccountRepository by inject()

    private val imageGallery: ImageGallery by inject()

    private val spaceRepository: SpaceRepository by inject()

    private val partyRepository: PartyRepository by inject()

    private val userActionTracker: UserActionTracker by inject()

    private val partyStatusTracker: PartyStatusTracker by inject()

    // Navigation

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()

    private val shareNavigator: ShareSheetPhotoboothPhotoViewModel.Navigator by inject()

    private val confirmLeaveNavigator: ConfirmLeaveViewModel.Navigator by inject()

    // Property

    private val roomParticipantCount = spaceRepository.currentSpace.map { space ->
        space?.breakoutParty?.partyDetails?.participants?.size ?: 0
    }

    // Exported Properties

    private lateinit var metadata: ScreenMetadata

    /**
     * Throws UninitializedPropertyAccessException if called before setMetadata.
     */
    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }

    /**
     * Each binding listens to one coordinator request on coroutineScope, forwards its payload to
     * the handler and records the given action name with the TAPPED verb.
     */
    init {
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.photoboothScreen.requestHidePhotobooth,
            { onUnityHidePhotoboothTapped() },
            userActionTracker,
            "HidePhotobooth",
            UserActionVerb.TAPPED
        )
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.photoboothScreen.onShareImageTapped,
            ::onShareImageTapped,
            userActionTracker,
            "ShareImage",
            UserActionVerb.TAPPED
        )
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.photoboothScreen.onSaveImageTapped,
            ::onSaveImageTapped,
            userActionTracker,
            "SaveImage",
            UserActionVerb.TAPPED
        )
        // Unlike the actions above, a getter's handler result is sent back to Unity as the reply.
        bindUnityGetter(
            coroutineScope,
            unityNavigationCoordinator.photoboothScreen.requestGetLatestImage,
            ::getLatestImage,
            userActionTracker,
            "GetLatestImage",
            UserActionVerb.TAPPED
        )
    }

    /**
     * Unwraps the gallery result, and a failed lookup throws instead of returning a value.
     */
    private suspend fun getLatestImage(directoryOrAlbumName: String) =
        imageGallery.getLatestImage(directoryOrAlbumName).requireSuccess().result

    /**
     * Tells the Unity photobooth screen it is active, and a failure goes to the default error
     * handler.
     */
    override fun onReadyForUnity() {
        onActiveExecutor.executeAsync {
            unityNavigationCoordinator.photoboothScreen.onActive().requireSuccess()
        }
    }

    private fun onSaveImageTapped(saveImgRequestData: SaveImgRequestData) {
        imageSaveGalleryExecutor.executeAsync {
            // A failed save throws and is reported by the executor's error handler; success shows
            // the ImageSaved event.
            imageGallery.saveImage(
                saveImgRequestData.image,
                saveImgRequestData.directoryOrAlbum
            ).requireSuccess()
            inAppNotificationHandler.send(InAppNotificationEvent.ImageSaved)
        }
    }

    private fun onShareImageTapped(shareImgRequestData: ShareImgRequestData) {
        sharingExecutor.executeAsync {
            // Takes the current identity once, and a null identity throws, which the sharing
            // executor's error handler reports.
            val accountUid = accountRepository.identity.first()!!
            // The user's deep link is resolved before navigating so that the share sheet gets the
            // image, the text and the link together.
            val url = deepLinkRepository.userDeepLink(accountUid).requireSuccess().result
            shareNavigator.navigateToShareSheetPhotoboothPhoto(
                shareImgRequestData.image,
                shareImgRequestData.text,
                url
            )
        }
    }

    /**
     * Back is handled the same way as hanging up, including the confirmation step.
     */
    override fun onBackTapped() {
        onUnityHangUpTapped()
    }

    private fun onUnityHangUpTapped() {
        coroutineScope.launch {
            // A null space, breakout party, details or participant list counts as 0, so leaving is
            // immediate at 0 or 1 participants. With 3 participants the dialog is shown, and a
            // result of false or null cancels the leave.
            if (roomParticipantCount.first() > 1)
                if (confirmLeaveNavigator.navigateToConfirmLeave().value != true)
                    return@launch

            // The exit reason is recorded before leaveParty so the tracker already has USER_LEAVE
            // when the exit is reported.
            leaveExecutor.executeAsync {
                partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.USER_LEAVE)
                // explicitLeave is passed as true on every user leave from this screen; a failed
                // result throws and goes to the default error handler.
                partyRepository.leaveParty(explicitLeave = true).requireSuccess()
            }
        }
    }

    private fun onUnityHidePhotoboothTapped() {
        // Hiding sends a Unit navigation result and does not leave the party.
        resultProducer.produce(Unit)
    }
}
