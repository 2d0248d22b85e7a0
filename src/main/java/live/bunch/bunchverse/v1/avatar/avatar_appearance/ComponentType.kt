/*
 * Holds no instances.
 */
package live.bunch.bunchverse.v1.avatar.avatar_appearance

@Suppress("unused")
class ComponentType private constructor() {
    companion object {
        /**
         * Fixed name strings for component type codes, ordered from Unspecified at index 0.
         */
        private val names = arrayOf("Unspecified", "Body", "Eyes", "Nose", "Mouth", "Ears", "ClothingTop", "ClothingBottom", "Shoes", "Gloves", "Hair", "Eyebrows", "Beard", "Glasses", "Hat", "Earrings")
    }
}
