/*
 * Callback that receives an updated client version status value.
 */
package live.bunch.repository

import live.bunch.model.ClientVersionStatus

interface ClientVersionStatusListener {
    fun onClientVersionStatusUpdated(clientVersionStatus: ClientVersionStatus)
}
