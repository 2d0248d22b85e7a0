/*
 * Pairs a device's id, itself a wrapped string, with its description.
 */
package live.bunch.model

data class Device(val id: Id, val description: String) {
    data class Id(val id: String)
}
