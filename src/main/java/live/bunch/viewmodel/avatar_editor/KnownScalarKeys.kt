/*
 * Gives the known scalar keys as typed constants; note that WEIGHT maps to the "Size" key.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.ScalarKey

enum class KnownScalarKeys(val scalarKey: ScalarKey) {
    CURVES(ScalarKey("Curves")),
    MUSCLES(ScalarKey("Muscles")),
    WEIGHT(ScalarKey("Size")),
    HEIGHT(ScalarKey("Height"))
}
