@file:JvmName("CoreExtensions")

package live.bunch.core

import live.bunch.video.AgoraVideoImpl
import live.bunch.video.VideoController
import org.koin.core.component.get

/** Clean up any resources related to the given activity. */
public fun Core.onActivityDestroyed() {
    // Clearing the stored activity lets the destroyed activity be garbage collected rather than
    // held by a singleton.
    val activityProvider = get<ActivityProvider>()
    activityProvider.setActivity(null)
    val videoController = get<VideoController>()
    (videoController as AgoraVideoImpl).cancelAllRendering()
}
