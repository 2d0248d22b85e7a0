/*
 * Suspending callback given the error from a failed access token renewal.
 */
package live.bunch.repository

interface TokenRenewFailureListener {
    suspend fun onAccessTokenFailedToRenew(error: Throwable)
}
