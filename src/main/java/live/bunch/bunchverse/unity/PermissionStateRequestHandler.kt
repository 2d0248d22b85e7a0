package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.permissions.request_permission_state.Request
import live.bunch.model.Permission
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult

/**
 * Maps the FlatBuffers permission code to a [Permission] and passes it to the handler.
 */
internal class PermissionStateRequestHandler(private val handler: (Permission, (ApiResult<PermissionState>) -> Unit) -> Unit) :
    (Request, (ApiResult<PermissionState>) -> Unit) -> Unit {
    override fun invoke(message: Request, resolve: (ApiResult<PermissionState>) -> Unit) {
        // Keep this table in step with PermissionRequestHandler so both requests read a code
        // as the same permission. Unmapped codes, including 0, fall back to UNKNOWN.
        val permission = when (message.permission.toInt()) {
            1 -> Permission.NOTIFICATIONS
            2 -> Permission.CAMERA
            3 -> Permission.MICROPHONE
            4 -> Permission.CONTACTS
            5 -> Permission.PIP
            6 -> Permission.BLUETOOTH
            7 -> Permission.READ_PHOTO_STORAGE
            8 -> Permission.WRITE_PHOTO_STORAGE
            else -> Permission.UNKNOWN
        }
        // The handler returns Unit, so this return only ends the function; the permission state
        // arrives later through resolve.
        return handler.invoke(permission, resolve)
    }
}
