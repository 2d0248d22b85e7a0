/*
 * Tracks whether the app is active by observing the lifecycle of each activity handed out by
 * ActivityProvider. Picture-in-picture changes are reported through onPictureInPictureModeChanged.
 * Both states are state flows that start false, so collectors get the current value at once.
 */
package live.bunch.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AppActiveStateProviderImpl(activityProvider: ActivityProvider) : AppActiveStateProvider {
    private val activityIsResumed = MutableStateFlow(false)
    private val isInPictureInPictureMode = MutableStateFlow(false)

    init {
        activityProvider.watchActivity {
            // An observer is added for each non-null activity, including the one already held when
            // the watcher registers.
            it?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> activityIsResumed.tryEmit(true)
                    // ON_PAUSE is ignored, so a paused but still visible activity counts as active
                    // until it stops.
                    Lifecycle.Event.ON_STOP -> activityIsResumed.tryEmit(false)
                    else -> Unit
                }
            })
        }
    }

    override fun isInPictureInPictureMode() = isInPictureInPictureMode
    override fun isAppActive(): Flow<Boolean> {
        return activityIsResumed
    }

    fun onPictureInPictureModeChanged(inPictureInPictureMode: Boolean) {
        // The override returns the MutableStateFlow field itself, so its value can be set through
        // it.
        isInPictureInPictureMode().value = inPictureInPictureMode
        if (inPictureInPictureMode) {
            // Leaving picture-in-picture does not set this back to true; it stays false until the
            // next ON_RESUME.
            activityIsResumed.value = false
        }
    }
}
