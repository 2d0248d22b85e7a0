/*
 * Sets the cell's permissionState from every state the flow supplies, via bindProperty under
 * "permissionState".
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.palette.PermissionCell

fun PermissionCell.bindPermissionState(state: Flow<PermissionCell.PermissionState>) =
    bindProperty(this, "permissionState", state) {
        permissionState = it
    }
