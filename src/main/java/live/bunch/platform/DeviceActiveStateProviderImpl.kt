/*
 * Reports the device as active only while some display is on and the keyguard is unlocked.
 * Broadcasts delivered to this receiver refresh the screen flag. While the screen is on,
 * isDeviceActive polls the lock state every two seconds, and it drops repeated values.
 */
package live.bunch.platform

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.view.Display
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class DeviceActiveStateProviderImpl(
    private val context: Context,
) : BroadcastReceiver(), DeviceActiveStateProvider {

    private val isScreenOn = MutableStateFlow(isScreenOn())

    /**
     * transformLatest cancels the polling loop as soon as the screen flag changes. For example, a
     * screen that is on but locked emits false, unlocking shows true within two seconds, and
     * turning the screen off cancels polling and emits false.
     */
    override val isDeviceActive: Flow<Boolean>
        get() = isScreenOn
            .transformLatest { isOn ->
                emitAll(
                    if (isOn) {
                        isScreenUnlocked()
                    } else {
                        flowOf(false)
                    }
                )
            }
            .distinctUntilChanged()

    override fun onReceive(context: Context?, intent: Intent?) {
        isScreenOn.tryEmit(isScreenOn())
    }

    @Suppress("DEPRECATION")
    private fun isScreenOn(): Boolean {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        for (display in dm.displays) {
            // Any state other than STATE_OFF, such as doze, counts as on.
            if (display.state != Display.STATE_OFF) {
                return true
            }
        }
        return false
    }

    private fun isScreenUnlocked(): Flow<Boolean> = flow {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        while (true) {
            emit(!keyguardManager.isKeyguardLocked)
            delay(2000L)
        }
    }
}
