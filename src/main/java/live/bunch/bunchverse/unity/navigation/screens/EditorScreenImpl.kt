/*
 * Drives the Unity avatar editor: it shows the editor on resume, hides it on pause, and sends
 * appearance edits as changes against the last appearance sent. setAppearance keeps only the
 * latest pending appearance and flush sends it, so edits made during a send collapse into one
 * later send. Resume clears the last-sent record, so the first send after it is diffed against
 * null.
 */
package live.bunch.bunchverse.unity.navigation.screens

import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinatorImpl
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.ComponentType
import live.bunch.network.ApiResult

class EditorScreenImpl(
  unityBridge: UnityBridge,
  coordinator: UnityNavigationCoordinatorImpl
) : AbstractUnityScreenImpl(unityBridge, coordinator),
  UnityNavigationCoordinator.AvatarEditorScreen {
  override suspend fun onResume(): ApiResult<Unit> {
    lastSentAppearance = null
    return unityBridge.showAvatarEditor(0.7f)
  }

  override suspend fun onPause(nextScreen: UnityNavigationCoordinator.UnityScreen): ApiResult<Unit> =
    unityBridge.hideAvatarEditor()

  // Sends one queued appearance at a time, then drains whatever was queued meanwhile
  private suspend fun flush() {
    // Returning here while a send is suspended leaves the new appearance queued, and the running
    // flush picks it up through its recursive call below.
    if (inflightChange) return
    val nextAppearance = queuedAppearance ?: return

    inflightChange = true
    try {
      queuedAppearance = null
      unityBridge.setEditedAvatarAppearance(nextAppearance.requireV1().changesSince(lastSentAppearance))
      lastSentAppearance = nextAppearance.requireV1()
    } finally {
      inflightChange = false
    }
    flush()
  }

  private var inflightChange = false

  private var queuedAppearance: AvatarAppearance.AvatarAppearanceV1? = null
  private var lastSentAppearance: AvatarAppearance.AvatarAppearanceV1? = null
  override suspend fun setAppearance(appearance: AvatarAppearance) {
    // This overwrites any pending appearance, so if B and then C arrive while A is in flight, only
    // C is sent after A.
    queuedAppearance = appearance.requireV1()
    flush()
  }

  override suspend fun getSnapshot(appearance: AvatarAppearance, format: AvatarSnapshotType) =
    unityBridge.getEditedAvatarSnapshot(appearance)

  override suspend fun componentTypeSelected(type: ComponentType): ApiResult<Unit> =
    unityBridge.componentTypeSelected(type)
}
