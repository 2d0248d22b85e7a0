/*
 * Absolute horizontal alignments, plus MIXED for layouts whose lines disagree.
 */
package live.bunch.app.view

internal enum class ExplicitLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
