/*
 * Each instance draws a fresh random UUID string when it is constructed.
 */
package live.bunch.model

class UUID {
    val stringValue = java.util.UUID.randomUUID().toString()
}
