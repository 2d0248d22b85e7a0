/*
 * Logs in with a third-party token and a device, passing the API result straight to the
 * repository's shared auth-result handling.
 */
package live.bunch.repository.account

import live.bunch.model.Device
import live.bunch.model.ThirdPartyAuthToken

internal class AccountRepositoryImplLogin(
    private val repository: AccountRepositoryImpl,
    private val token: ThirdPartyAuthToken,
) {

    suspend operator fun invoke(device: Device) =
        repository.accountApi.login(token, device).let {
            repository.handleAuthApiResult(it)
        }

}
