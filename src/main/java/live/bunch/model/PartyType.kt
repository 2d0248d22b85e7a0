/*
 * Lists party types, and PRIVATE is the only value defined.
 */
package live.bunch.model

enum class PartyType {
    PRIVATE
}
