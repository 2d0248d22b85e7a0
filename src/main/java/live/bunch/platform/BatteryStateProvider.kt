/*
 * Gives the current battery charge once, and the charging state as a flow.
 */
package live.bunch.platform

import kotlinx.coroutines.flow.Flow

import live.bunch.model.performance.BatteryCharge

interface BatteryStateProvider {
    fun getCurrentBatteryCharge(): BatteryCharge
    fun isCharging(): Flow<Boolean>
}
