/*
 * Keeps six category names in a private array; construction is private.
 */
package live.bunch.bunchverse.v1.space_customization

class CustomizationCategory private constructor() {
    companion object {
        private val names = arrayOf("FURNITURE", "WALLPAPER", "FLOORING", "ILLUMINATION", "SKYBOX", "FX")
    }
}
