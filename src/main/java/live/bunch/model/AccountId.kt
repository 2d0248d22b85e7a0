/*
 * Wraps an account id string; its companion object is empty.
 */
package live.bunch.model

data class AccountId(val rawValue: String) {
    companion object
}
