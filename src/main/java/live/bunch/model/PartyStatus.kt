/*
 * Lists the states a party can be in: passive, active or semi-passive.
 */
package live.bunch.model

enum class PartyStatus {
    PASSIVE,

    ACTIVE,

    SEMI_PASSIVE
}
