/*
 * Connects the Unity photobooth's bridge requests to Kotlin flows that the app collects. Show and
 * dismiss requests from Unity update a nullable visibility state and are answered at once with
 * success or failure. Two derived flows turn that state into show and hide requests. Share, save
 * and latest-image requests are registered when the screen becomes active and are forwarded as
 * handlers that carry Unity's response callback, so the collector sends the answer.
 */
package live.bunch.bunchverse.unity.navigation.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.Image
import live.bunch.model.SaveImgRequestData
import live.bunch.model.ShareImgRequestData
import live.bunch.network.ApiResult

internal class PhotoboothScreenImpl(
    unityBridge: UnityBridge,
    coordinator: UnityNavigationCoordinator,
) : AbstractUnityScreenImpl(
    unityBridge,
    coordinator,
),
    UnityNavigationCoordinator.PhotoboothScreen {
    /**
     * Null until Unity first asks to show or dismiss, so neither derived flow emits before that;
     * as a StateFlow it also ignores setting the same value twice in a row.
     */
    private val _isPhotoboothVisible = MutableStateFlow<Boolean?>(value = null)

    /**
     * Emits a handler each time visibility becomes true; its callback does nothing because Unity
     * was already answered inside the show listener.
     */
    override val requestShowPhotobooth: Flow<BridgeRequestHandler<Unit, Unit>> =
        _isPhotoboothVisible
            .filterNotNull()
            .filter { it }
            .map {
                BridgeRequestHandler(
                    data = Unit,
                    sendResponseCallback = {},
                )
            }

    /**
     * Same as the show flow, but for a false value.
     */
    override val requestHidePhotobooth: Flow<BridgeRequestHandler<Unit, Unit>> =
        _isPhotoboothVisible
            .filterNotNull()
            .filter { !it }
            .map {
                BridgeRequestHandler(
                    data = Unit,
                    sendResponseCallback = {},
                )
            }

    /**
     * With one extra buffer slot, tryEmit succeeds only while that slot is free or collectors keep
     * up; when it returns false the handler is not delivered and Unity's callback is not called.
     */
    override val onShareImageTapped: MutableSharedFlow<BridgeRequestHandler<ShareImgRequestData, Unit>> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
        )

    override val onSaveImageTapped: MutableSharedFlow<BridgeRequestHandler<SaveImgRequestData, Unit>> =
        MutableSharedFlow(
            extraBufferCapacity = 1
        )

    override val requestGetLatestImage: MutableSharedFlow<BridgeRequestHandler<String, Image>> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
        )

    /**
     * Show and dismiss listeners are set at construction, unlike the gallery listeners, so
     * visibility is tracked before onActive runs.
     */
    init {
        unityBridge.setShowPhotoboothRequestListener { _: Unit, resolve: (ApiResult<Unit>) -> Unit ->
            if (_isPhotoboothVisible.value == true) {
                resolve(
                    ApiResult.Failure(
                        reason = Exception("Photobooth is already visible"),
                    ),
                )
            } else {
                _isPhotoboothVisible.tryEmit(value = true)
                resolve(ApiResult.Success(Unit))
            }
        }
        unityBridge.setDismissPhotoboothRequestListener { _: Unit, resolve: (ApiResult<Unit>) -> Unit ->
            if (_isPhotoboothVisible.value == false) {
                resolve(
                    ApiResult.Failure(
                        reason = Exception("Photobooth is already hidden"),
                    ),
                )
            } else {
                _isPhotoboothVisible.tryEmit(value = false)
                resolve(ApiResult.Success(Unit))
            }
        }
    }

    override suspend fun onActive(): ApiResult<Unit> {
        // These listeners are set on each activation, before the base class's onActive runs.
        unityBridge.setShareImageRequestListener { request, respond ->
            onShareImageTapped.tryEmit(
                BridgeRequestHandler(
                    data = request,
                    sendResponseCallback = respond,
                ),
            )
        }
        unityBridge.setImageGallerySaveImageRequestListener { request, respond ->
            onSaveImageTapped.tryEmit(
                BridgeRequestHandler(
                    data = request,
                    sendResponseCallback = respond,
                ),
            )
        }
        // A request with a directory name is emitted; the collector must reply with the Image
        // through respond.
        unityBridge.setImageGalleryGetLatestImageRequestListener { request, respond ->
            // A request without a directory name has no gallery to look in and is answered as a
            // failure.
            request?.let {
                requestGetLatestImage.tryEmit(
                    BridgeRequestHandler(
                        data = it,
                        sendResponseCallback = respond,
                    ),
                )
            } ?: respond(ApiResult.Failure(IllegalArgumentException("No directory name")))
        }
        // The base class result is returned as this screen's activation result.
        return super.onActive()
    }

    override suspend fun onResume(): ApiResult<Unit> = super.onResume()

    /**
     * Nothing registered in onActive is cleared here on pause.
     */
    override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen): ApiResult<Unit> = super.onPause(nextScreen)
}
