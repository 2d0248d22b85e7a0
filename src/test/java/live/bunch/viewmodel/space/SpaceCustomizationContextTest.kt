/*
 * Exercises SpaceCustomizationContextImpl directly, with one furniture slot whose loaded
 * customization is the sofa in blue. The furniture category offers sofa, chair, red and blue, and
 * five other categories are empty. Choosing chair must keep blue and push one undo entry. Undo
 * must restore the loaded list exactly, and reset must leave the slot in the list with a null
 * customization.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SlotId
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationCategory
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass
import live.bunch.model.space.SpaceCustomizationId
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContextImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class SpaceCustomizationContextTest {

    private val red = ColorRgba(1f, 0f, 0f, 1f)
    private val blue = ColorRgba(0f, 0f, 1f, 1f)
    private val sofa = item("sofa")
    private val chair = item("chair")
    /**
     * The slot lists FURNITURE as its only category type, which matches the type passed to
     * selectItem.
     */
    private val slot = SlotDetails(SlotId("slot"), emptyList(), listOf(SpaceEditorCategoryType.FURNITURE))
    private val empty = SpaceCustomizationCategory(emptyList(), emptyList())
    private val categories = SpaceCustomizationEditorCategories(
        SpaceCustomizationCategory(listOf(sofa, chair), listOf(red, blue)), empty, empty, empty, empty, empty,
    )

    /**
     * Items differ only in id, with no color, no tags and the FREE asset class.
     */
    private fun item(id: String) = SpaceCustomizationEditorItem(
        CustomizationData(SpaceCustomizationId(id), null, null), emptyList(), null, null,
        SpaceCustomizationEditorItemAssetClass.FREE,
    )

    @Test
    fun `choosing an item keeps the slot's color, undo restores the loaded home and reset empties the slot`() = runTest {
        val context = SpaceCustomizationContextImpl()
        val loaded = SpaceCustomization(slot.slotId, CustomizationData(SpaceCustomizationId("sofa"), null, blue))
        // Arguments are the editor categories, the current customizations and the slots.
        context.set(categories, listOf(loaded), listOf(slot))

        context.selectItem(chair, SpaceEditorCategoryType.FURNITURE)
        // single() also checks that choosing an item replaced the slot's entry rather than adding
        // a second one.
        assertEquals(CustomizationData(SpaceCustomizationId("chair"), null, blue), context.customizations.first().single().customization)
        // One selection gives exactly one undo entry.
        assertEquals(1, context.undoStackCount.first())

        context.performUndo()
        assertEquals(listOf(loaded), context.customizations.first())

        context.performReset()
        // Reset keeps an entry for the slot with a null customization, rather than dropping it
        // from the list.
        assertEquals(listOf(SpaceCustomization(slot.slotId, null)), context.customizations.first())
    }
}
