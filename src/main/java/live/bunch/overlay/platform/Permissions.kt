/*
 * Stateless checks for overlay, storage-write, camera and audio permissions, plus a request flow
 * for the overlay permission. Runtime permissions are compared through ContextCompat against
 * PackageManager.PERMISSION_GRANTED. Overlay permission is a special setting, so it is requested
 * by opening the system settings screen for this package. The result arrives in the activity's
 * onActivityResult, where callers identify it with isRequestPermissionsResult.
 */
package live.bunch.overlay.platform

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

internal object Permissions {
    /**
     * Request code shared by requestOverlayPermissions and isRequestPermissionsResult; both must
     * use the same value.
     */
    private const val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084

    fun isOverlayAllowed(context: ContextWrapper): Boolean {
        return Settings.canDrawOverlays(context)
    }

    fun isExternalStorageWriteAllowed(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun isCameraAccessGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun isAudioRecordingAllowed(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    fun requestOverlayPermissions(activity: Activity) {
        // The package URI opens the settings page for this app directly, not the list of all apps.
        val permissionResultIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
        activity.startActivityForResult(permissionResultIntent, CODE_DRAW_OVER_OTHER_APP_PERMISSION)
    }

    fun isRequestPermissionsResult(requestCode: Int): Boolean {
        return requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION
    }
}
