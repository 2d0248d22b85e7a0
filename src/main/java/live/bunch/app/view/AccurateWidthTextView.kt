/*
 * Turns a text layout into one absolute alignment (left, center or right), or MIXED when lines
 * differ. Each line's paragraph alignment is resolved against its paragraph direction, then the
 * distinct results are merged. An empty layout counts as LEFT.
 */
package live.bunch.app.view

import android.text.Layout

internal fun Layout.getExplicitAlignment(): ExplicitLayoutAlignment {
    if (lineCount == 0) {
        return ExplicitLayoutAlignment.LEFT
    }
    // Duplicates collapse, so ten centered lines leave a one-element list and resolve to CENTER.
    val alignments = (0 until lineCount).mapNotNull { getLineExplicitAlignment(it) }.distinct()
    return if (alignments.size > 1) {
        ExplicitLayoutAlignment.MIXED
    } else {
        alignments.firstOrNull() ?: ExplicitLayoutAlignment.LEFT
    }
}

private fun Layout.getLineExplicitAlignment(line: Int): ExplicitLayoutAlignment? {
    if (line !in 0 until lineCount) {
        return null
    }
    val isLeftToRight = getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
    val paragraphAlignment = getParagraphAlignment(line)
    // ALIGN_LEFT and ALIGN_RIGHT are hidden constants, so they are matched by name.
    return when {
        paragraphAlignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
        paragraphAlignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
        paragraphAlignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
        isLeftToRight && paragraphAlignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.LEFT
        isLeftToRight && paragraphAlignment == Layout.Alignment.ALIGN_OPPOSITE -> ExplicitLayoutAlignment.RIGHT
        // Only right-to-left paragraphs reach this point, and there normal alignment starts at the
        // right edge.
        paragraphAlignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.RIGHT
        else -> ExplicitLayoutAlignment.LEFT
    }
}
