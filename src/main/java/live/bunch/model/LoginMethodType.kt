/*
 * Enumerates six login method types, one per sign-in provider or phone.
 */
package live.bunch.model

enum class LoginMethodType {
    APPLE,
    SNAPCHAT,
    FACEBOOK,
    PHONE,
    TIKTOK,
    GOOGLE
}
