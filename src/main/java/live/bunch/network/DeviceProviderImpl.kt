/*
 * Builds a Device from the Firebase installation ID. It turns the callback-based task into a
 * suspending call that resumes once the task completes.
 */
package live.bunch.network

import android.os.Build
import com.google.firebase.installations.FirebaseInstallations
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import live.bunch.model.Device

class DeviceProviderImpl : DeviceProvider {
    override suspend fun getDevice(): ApiResult<Device> = suspendCoroutine {
        // Resumes with success only when the task succeeded and gave a non-null ID. Otherwise it
        // resumes with the task's exception, or a generic one when the task has none. The
        // description is manufacturer and model joined by one space.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            it.resume(
                when {
                    // getResult() throws on a failed task, so check success first
                    task.isSuccessful && task.result != null -> apiSuccess(
                        Device(
                            id = Device.Id(id = task.result!!),
                            description = listOf(
                                Build.MANUFACTURER,
                                Build.MODEL
                            ).joinToString(" ")
                        )
                    )
                    else -> apiFailure(
                        task.exception ?: Exception("Unable to get FB instance ID (installationId is null)")
                    )
                }
            )
        }
    }
}
