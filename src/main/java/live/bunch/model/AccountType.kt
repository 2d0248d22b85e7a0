/*
 * Enumerates account kinds: registered, guest, or unrecognized.
 */
package live.bunch.model

enum class AccountType {
    REGISTERED, GUEST, UNRECOGNIZED
}
