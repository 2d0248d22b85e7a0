/*
 * Suspending lookup returning the device, or a failure, as an ApiResult.
 */
package live.bunch.network

import live.bunch.model.Device

interface DeviceProvider {
    suspend fun getDevice(): ApiResult<Device>
}
