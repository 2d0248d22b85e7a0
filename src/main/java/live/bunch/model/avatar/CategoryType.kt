/*
 * Enumerates seven category kinds, from body parts through shop, closet and avatar.
 */
package live.bunch.model.avatar

enum class CategoryType {
    BODY,
    FEATURES,
    CLOTHING,
    ACCESSORIES,
    SHOP,
    CLOSET,
    AVATAR,
}
