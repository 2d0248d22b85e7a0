/*
 * Reads the current battery temperature and the device's current thermal state.
 */
package live.bunch.platform

import live.bunch.model.performance.Temperature
import live.bunch.model.performance.ThermalState

interface ThermalStateProvider {
    fun getCurrentBatteryTemperature(): Temperature
    fun getCurrentThermalState(): ThermalState
}
