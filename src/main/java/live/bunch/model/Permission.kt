/*
 * Names device permissions by kind, plus an UNKNOWN value for anything unmatched.
 */
package live.bunch.model

enum class Permission {
    UNKNOWN,
    CAMERA,
    MICROPHONE,
    CONTACTS,
    NOTIFICATIONS,
    PIP,
    BLUETOOTH,
    READ_PHOTO_STORAGE,
    WRITE_PHOTO_STORAGE
}
