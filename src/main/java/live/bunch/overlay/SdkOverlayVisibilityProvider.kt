/*
 * Keeps one Boolean for whether the SDK overlay is showing, fed from two sources: broadcasts
 * carrying an OVERLAY_VISIBLE extra set it to the sent value, and every active signal from the
 * app-state flow resets it to false. Collectors of isSdkOverlayVisible see the latest value.
 */
package live.bunch.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider

/** Broadcast receiver that relays the SDK's overlay visibility. */
class SdkOverlayVisibilityProvider(
    context: Context,
    private val activeStateProvider: AppActiveStateProvider,
    private val scope: CoroutineScope,
) : BroadcastReceiver() {

    /**
     * Starts false, and as a StateFlow it does not re-emit a value equal to the current one.
     */
    private val _isOverlayVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        context.registerReceiver(this, IntentFilter("live.bunch.sdk.SDK_BROADCAST"))
        scope.launch {
            // The overlay is considered hidden once the app becomes active.
            activeStateProvider.isAppActive().collect { isActive ->
                if (isActive) _isOverlayVisible.emit(false)
            }
        }
    }

    fun isSdkOverlayVisible(): Flow<Boolean> {
        return _isOverlayVisible
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents with no extras or without the key change nothing; tryEmit on a StateFlow never
        // suspends, so it can run inside onReceive.
        intent
            ?.extras
            ?.takeIf { it.containsKey("OVERLAY_VISIBLE") }
            ?.let { extras ->
                _isOverlayVisible.tryEmit(
                    extras.getBoolean("OVERLAY_VISIBLE")
                )
            }
    }
}
