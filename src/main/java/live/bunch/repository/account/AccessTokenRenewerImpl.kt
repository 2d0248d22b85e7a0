/*
 * Renews the access token by sending the stored refresh token to the account API and saving the
 * returned token pair. renewToken parks each caller's continuation in a shared list, which also
 * serves as the lock. A caller that finds no running job launches one in the given scope. When
 * that job's fetch ends, every parked continuation resumes with the one result, and then the list
 * and the job reference are cleared together.
 */
package live.bunch.repository.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import live.bunch.core.synchronize
import live.bunch.network.ApiResult
import live.bunch.network.account.AccountApi
import live.bunch.network.apiFailure
import live.bunch.network.util.AccessTokenRenewer
import live.bunch.repository.TokenRenewFailureListener
import live.bunch.storage.account.AccountStorage

internal class AccessTokenRenewerImpl(
    private val accountStorage: AccountStorage,
    private val accountApi: AccountApi,
    private val onTokenFailedToRenewListeners: Lazy<List<TokenRenewFailureListener>>,
    private val scope: CoroutineScope
) : AccessTokenRenewer {
    private var renewingJob: Job? = null
    internal val continuations = mutableListOf<Continuation<ApiResult<Unit>>>()

    // Concurrent callers share a single refresh; every waiting caller is resumed with its result.
    override suspend fun renewToken() = suspendCoroutine<ApiResult<Unit>> {
        synchronize(continuations) {
            continuations.add(it)
            val renewingJob = renewingJob
            // A null or finished job means no fetch is in flight, so this caller starts one;
            // otherwise it only waits for the running fetch.
            if (renewingJob?.isActive != true) {
                this.renewingJob = scope.launch {
                    val result = doFetch()
                    synchronize(continuations) {
                        continuations.forEach { continuation -> continuation.resume(result) }
                        continuations.clear()
                        this@AccessTokenRenewerImpl.renewingJob = null
                    }
                }
            }
        }
    }

    private suspend fun doFetch(): ApiResult<Unit> {
        // Without stored auth, all waiters get this failure and no request is made.
        val auth = accountStorage.auth
            ?: return apiFailure(Exception("No auth found in storage"))
        val response = accountApi.refreshToken(auth.refreshToken)
        return when (response) {
            is ApiResult.Success -> {
                val newAuth = auth.copy(
                    accessToken = response.result.accessToken,
                    refreshToken = response.result.refreshToken
                )
                accountStorage.setAuth(newAuth)
                ApiResult.Success(Unit)
            }
            is ApiResult.Failure -> {
                // Failure listeners are awaited one after another, before any waiter resumes.
                onTokenFailedToRenewListeners.value.forEach {
                    it.onAccessTokenFailedToRenew(response.reason)
                }
                // Converts the failure into the ApiResult<Unit> type that the waiters expect.
                return response.map { }
            }
        }
    }
}
