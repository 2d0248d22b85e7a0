package live.bunch.network

import live.bunch.model.AccessToken

/**
 * Supplies the access token attached to authenticated requests; null while no account is logged in.
 */
interface AuthenticationProvider {
    fun getAccessToken(): AccessToken?
}
