/*
 * Gives a permission's state as unknown, granted or denied.
 */
package live.bunch.model

enum class PermissionState {
    UNKNOWN,
    GRANTED,

    //  permission denied
    DENIED
}
