/*
 * Turns a permission request's numeric code into a Permission and forwards it with the unchanged
 * resolve callback to the injected handler.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.permissions.request_permission.Request
import live.bunch.model.Permission
import live.bunch.network.ApiResult

/**
 * Maps the FlatBuffers permission code to a [Permission] and passes it to the handler.
 */
internal class PermissionRequestHandler(private val handler: (Permission, (ApiResult<Unit>) -> Unit) -> Unit) :
    (Request, (ApiResult<Unit>) -> Unit) -> Unit {
    override fun invoke(message: Request, resolve: (ApiResult<Unit>) -> Unit) {
        // Codes 1 to 8 map to fixed permissions (3 gives MICROPHONE); 0 and every other code give
        // UNKNOWN, which still reaches the handler. PermissionStateRequestHandler repeats this
        // table.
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
        handler.invoke(permission, resolve)
    }
}
