/*
 * Gathers the user id, app build details, device name and OS version into one value and renders
 * them as a URL query string. The suspend factory createFrom reads each source, using an empty
 * string when the identity or device is absent, and toEncodedUrlFields escapes only the values
 * before joining.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.first
import live.bunch.core.AppInfo
import live.bunch.core.OsContext
import live.bunch.network.DeviceProvider
import live.bunch.platform.escapeUrlQueryParamValue
import live.bunch.repository.account.AccountRepository

data class TypeformHiddenFields(
    val userId: String,
    val unicornVersion: String,
    val unicornCommitHash: String,
    val bvVersion: String,
    val deviceName: String,
    val osVersion: String,
) {
    fun toEncodedUrlFields(): String {
        fun pair(k: String, v: String) = "$k=${escapeUrlQueryParamValue(v)}"
        // Sorting whole "key=value" strings orders them by key, because no key is a prefix of
        // another: bunchverse_version, device_name, os_version, unicorn_commit_hash,
        // unicorn_version, user_id.
        return listOf(
            pair("user_id", userId),
            pair("unicorn_version", unicornVersion),
            pair("unicorn_commit_hash", unicornCommitHash),
            pair("bunchverse_version", bvVersion),
            pair("device_name", deviceName),
            pair("os_version", osVersion),
        ).sorted()
            .joinToString("&")
    }

    companion object {
        suspend fun createFrom(
            accountRepository: AccountRepository,
            appInfo: AppInfo,
            deviceProvider: DeviceProvider,
            osContext: OsContext,
        ): TypeformHiddenFields {
            // first() suspends until the identity flow emits; a null identity becomes an empty
            // user id.
            val userId = accountRepository.identity.first()?.rawValue ?: ""
            val unicornVersion = appInfo.appVersionName
            val unicornCommitHash = appInfo.shortHash
            val bvVersion = appInfo.bunchverseVersion
            // A device lookup with no result yields an empty device name rather than failing.
            val deviceName = deviceProvider.getDevice().result?.description ?: ""
            val osVersion = osContext.osVersion
            return TypeformHiddenFields(
                userId,
                unicornVersion,
                unicornCommitHash,
                bvVersion,
                deviceName,
                osVersion,
            )
        }
    }
}
