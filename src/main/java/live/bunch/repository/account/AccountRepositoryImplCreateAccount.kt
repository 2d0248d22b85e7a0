/*
 * Creates an account from a third-party token and a device. On success it records the registration
 * time as a user trait, then hands the raw API result to the repository's shared auth-result
 * handling.
 */
package live.bunch.repository.account

import live.bunch.model.AccountType
import live.bunch.model.Device
import live.bunch.model.ThirdPartyAuthToken

internal class AccountRepositoryImplCreateAccount(
    private val repository: AccountRepositoryImpl,
    private val accountType: AccountType,
    private val token: ThirdPartyAuthToken,
    private val displayName: String,
    private val age: Int,
) {

    suspend operator fun invoke(device: Device) =
        repository.accountApi.createAccountFrom3rdPartyToken(accountType, token, displayName, age, device)
            .apply {
                // Record the registration date as a user trait if successful
                if (this.isSuccess) {
                    // apply returns the result unchanged, so tracking is only a side effect and
                    // runs before handleAuthApiResult. The time is truncated to whole seconds,
                    // e.g. 1700.9 s becomes 1700.
                    repository.metricsTracker.identify(
                        null,
                        mapOf(
                            "registrationDate" to
                                    repository.timestampProvider.currentTime.duration.inWholeSeconds
                        )
                    )
                }
            }
            .let { repository.handleAuthApiResult(it) }

}
