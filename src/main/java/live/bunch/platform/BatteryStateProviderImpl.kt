package live.bunch.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import live.bunch.model.performance.BatteryCharge
import live.bunch.model.performance.Temperature
import live.bunch.model.performance.ThermalState

/**
 * Serves both the battery and the thermal readings from the system battery and power services.
 */
class BatteryStateProviderImpl(private val context: Context) : BatteryStateProvider, ThermalStateProvider {
    private val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * The capacity percentage as a fraction; a device that cannot report it reads as empty.
     */
    override fun getCurrentBatteryCharge(): BatteryCharge =
        BatteryCharge(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).coerceIn(0, 100) / 100f)

    /**
     * Emits the current state first, then each plug or unplug.
     */
    override fun isCharging(): Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(intent.action == Intent.ACTION_POWER_CONNECTED)
            }
        }
        trySend(batteryManager.isCharging)
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    /**
     * The last battery broadcast gives the temperature in tenths of a degree Celsius.
     */
    override fun getCurrentBatteryTemperature(): Temperature {
        val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return Temperature((batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10.0)
    }

    override fun getCurrentThermalState(): ThermalState = when (powerManager.currentThermalStatus) {
        PowerManager.THERMAL_STATUS_NONE -> ThermalState.NOMINAL
        PowerManager.THERMAL_STATUS_LIGHT, PowerManager.THERMAL_STATUS_MODERATE -> ThermalState.FAIR
        PowerManager.THERMAL_STATUS_SEVERE -> ThermalState.SERIOUS
        else -> ThermalState.CRITICAL
    }
}
