/*
 * Holds the editing state of a space-customization screen in state flows and derives the flows the
 * editor reads from them. set loads the categories, slot details and initial customizations.
 * Before set runs, shuffle, reset and the category-based flows do nothing, and selections do
 * nothing until a slot is active for their type. Each edit goes through updateSnapshot, which
 * replaces the current configuration and pushes it onto the undo stack when it differs from the
 * last saved state. performUndo pops that stack and falls back to the initial configuration.
 */
package live.bunch.viewmodel.space.customize_home

import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SlotId
import live.bunch.model.space.SlotTypeTag
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType

/**
 * random defaults to Kotlin's shared Random; this class never reads it, but helpers handed this
 * context can reach it.
 */
class SpaceCustomizationContextImpl(internal val random: Random = Random) : SpaceCustomizationContext {

    /**
     * Baseline for undo: the state undo returns to once the stack is empty, and the state the
     * first edit is compared with.
     */
    private val initialSpaceConfiguration = MutableStateFlow(EditableSpace())
    /**
     * Current configuration; set, performUndo and updateSnapshot are the only writers.
     */
    private val spaceConfiguration = MutableStateFlow(EditableSpace())

    /**
     * Which slot is being edited for each category type; selections for a type with no entry are
     * ignored.
     */
    private val activeSlotDetails = MutableStateFlow(ActiveSlotDetails())
    /**
     * Null until set runs, so categories and isShufflePossible emit nothing useful before then.
     */
    private val categoriesStateFlow = MutableStateFlow<SpaceCustomizationEditorCategories?>(null)
    private var allSpaceSlotDetails = MutableStateFlow<List<SlotDetails>?>(null)
    /**
     * Saved snapshots, oldest first; after an edit that is saved, the last entry equals the
     * current configuration.
     */
    private val undoStack = MutableStateFlow<List<EditableSpace>>(emptyList())

    /**
     * There is no replay, so a type emitted while nobody collects is lost; the one-slot buffer
     * lets tryEmit succeed while a collector is still busy with the previous value.
     */
    override val lastActivatedSlotSubCategory = MutableSharedFlow<SpaceEditorCategoryType>(extraBufferCapacity = 1)

    val categories: Flow<SpaceCustomizationEditorCategories>
        get() = categoriesStateFlow.filterNotNull()

    /**
     * Recomputes whenever the category palette or the active slot for the type changes, and skips
     * emissions equal to the previous list.
     */
    override fun colorItems(
        type: SpaceEditorCategoryType
    ): Flow<List<ColorRgba>> =
        combine(
            categories.map { it.category(type).colors },
            activeSlotDetails.map { it.category(type) }
        ) { colors, slotDetails ->
            ColorItemsForSlot()(colors, slotDetails)
        }.distinctUntilChanged()

    /**
     * Unlike colorItems, there is no distinctUntilChanged here, so an upstream change re-emits
     * even an equal list.
     */
    override fun editorItems(
        type: SpaceEditorCategoryType
    ): Flow<List<SpaceCustomizationEditorItem>> =
        combine(
            categories.map { it.category(type).editorItems },
            activeSlotDetails.map { it.category(type) }
        ) { items, slotDetails ->
            EditorItemsForSlot()(items, slotDetails)
        }

    override val customizations: Flow<List<SpaceCustomization>>
        get() = spaceConfiguration.map {
            // Sorting by raw slot id keeps the order stable whatever order the customizations were
            // added in.
            it.allCustomizations.sortedBy { customization -> customization.slotId.rawValue }
        }

    /**
     * Zero means undo would only restore the initial configuration.
     */
    override val undoStackCount: Flow<Int>
        get() = undoStack.map { it.size }

    /**
     * Becomes true once set auto-activates a single slot for the type or setActiveSlotDetails
     * picks one.
     */
    override fun hasActiveSlotDetails(
        type: SpaceEditorCategoryType
    ): Flow<Boolean> =
        activeSlotDetails
            .map { it.category(type) }
            .map { it != null }

    /**
     * When no customization sits on the active slot, the left side is null and the result is
     * false, because color is non-null.
     */
    override fun isColorSelected(
        color: ColorRgba,
        type: SpaceEditorCategoryType
    ): Flow<Boolean> =
        combine(
            activeSlotDetails.map { it.category(type) },
            spaceConfiguration.map { it.categoryCustomizations(type) }
        ) { slotDetails, customizations ->
            customizations.firstOrNull { it.slotId == slotDetails?.slotId }?.customization?.color == color
        }

    /**
     * Matches on customization id alone, so an item counts as selected whatever its color.
     */
    override fun isItemSelected(
        item: SpaceCustomizationEditorItem,
        type: SpaceEditorCategoryType
    ): Flow<Boolean> =
        spaceConfiguration.map { it.categoryCustomizations(type) }
            .combine(activeSlotDetails.map { it.category(type) }) { customizations, slotDetails ->
                customizations.firstOrNull { it.slotId == slotDetails?.slotId }?.customization?.id == item.customization.id
            }

    override fun selectedColor(
        type: SpaceEditorCategoryType
    ): Flow<ColorRgba?> =
        selectedCustomization(type)
            .map { it?.customization?.color }

    override fun selectedItemCustomization(
        type: SpaceEditorCategoryType
    ): Flow<CustomizationData?> =
        selectedCustomization(type)
            .map { it?.customization }

    /**
     * Replaces categories and slot details, activates single-slot categories and rebuilds the
     * initial configuration; it does not clear the undo stack.
     */
    override fun set(
        categories: SpaceCustomizationEditorCategories,
        initialCustomizations: List<SpaceCustomization>?,
        allSlotDetails: List<SlotDetails>
    ) {
        categoriesStateFlow.value = categories
        allSpaceSlotDetails.value = allSlotDetails

        val mapSlotsToTypes = mutableMapOf<SpaceEditorCategoryType, MutableSet<SlotDetails>>()
        // Reverse index from slot to every category type that slot serves.
        val mapTypeBySloId = mutableMapOf<SlotId, MutableSet<SpaceEditorCategoryType>>()

        for (slotDetail in allSlotDetails) {
            for (type in slotDetail.categories) {
                // For example, slots S1 [WALLPAPER] and S2 [WALLPAPER, FLOORING] give WALLPAPER →
                // {S1, S2} and FLOORING → {S2}.
                mapSlotsToTypes[type] = (mapSlotsToTypes[type] ?: mutableSetOf()).apply { add(slotDetail) }
                mapTypeBySloId[slotDetail.slotId] = (mapTypeBySloId[slotDetail.slotId] ?: mutableSetOf()).apply {
                    add(type)
                }
            }
        }
        // A category served by a single slot gets that slot activated right away
        for (type in SpaceEditorCategoryType.values()) {
            // Types no slot serves are skipped.
            val slots = mapSlotsToTypes[type] ?: continue
            // Types served by several slots keep whatever slot was active before, including from
            // an earlier set call.
            if (slots.size == 1) activeSlotDetails.value = activeSlotDetails.value.updateSlotDetails(type, slots.first())
        }

        // Customizations on slots absent from the slot details are dropped; a slot in several
        // categories is filed under the first type recorded for it, because the sets keep
        // insertion order.
        initialSpaceConfiguration.value = (initialCustomizations ?: emptyList()).fold(EditableSpace()) { result, customization ->
            val type = mapTypeBySloId[customization.slotId]?.firstOrNull() ?: return@fold result
            result.addOrReplaceCustomization(customization, type)
        }
        // The current configuration restarts from the initial one; the undo stack is left as it
        // was.
        spaceConfiguration.value = initialSpaceConfiguration.value
    }

    override fun performReset() {
        // Does nothing until set has run; the reset goes through updateSnapshot, so it can be
        // undone.
        val allSlotDetails = allSpaceSlotDetails.value ?: return
        // Builds from an empty state, so every slot ends up with no customization.
        updateSnapshot { PerformResetLambda(allSlotDetails)(this) }
    }

    /**
     * Shuffle needs both the categories and the slot list loaded.
     */
    override val isShufflePossible: Flow<Boolean>
        get() = combine(categoriesStateFlow, allSpaceSlotDetails) { spaceCategories, allSlotDetails ->
            ShufflePossibleCheck()(spaceCategories, allSlotDetails)
        }

    /**
     * Does nothing unless both the slot list and the categories are loaded; the shuffled result
     * can be undone.
     */
    override fun performShuffle() {
        val allSlotDetails = allSpaceSlotDetails.value ?: return
        val spaceCategories = categoriesStateFlow.value ?: return
        updateSnapshot { ShuffleSpaceLambda(allSlotDetails, spaceCategories, this@SpaceCustomizationContextImpl)(this) }
    }

    /**
     * With stack [A, B] and current B, B is dropped and A becomes current with stack [A]; from [A]
     * the stack empties and the initial configuration returns; on an empty stack it simply
     * restores the initial one.
     */
    override fun performUndo() {
        val mutableList = undoStack.value.toMutableList().also { it.removeLastOrNull() }
        val safeLastSnapshot = mutableList.lastOrNull()
        if (safeLastSnapshot != null) {
            spaceConfiguration.value = safeLastSnapshot
        } else {
            spaceConfiguration.value = initialSpaceConfiguration.value
        }
        undoStack.value = mutableList
    }

    /**
     * Only the slot's first category is updated; a slot with no categories is ignored, and no
     * event is emitted.
     */
    override fun setActiveSlotDetails(slotDetails: SlotDetails) {
        val type = slotDetails.categories.firstOrNull() ?: return
        activeSlotDetails.value = activeSlotDetails.value.updateSlotDetails(type, slotDetails)
        // Tells collectors which subcategory type was just activated; if the buffer is full the
        // event is dropped.
        lastActivatedSlotSubCategory.tryEmit(type)
    }

    /**
     * Without an active slot for the type, the call is ignored.
     */
    override fun selectItem(item: SpaceCustomizationEditorItem, type: SpaceEditorCategoryType) {
        val slotDetails = activeSlotDetails.value.category(type) ?: return
        updateSnapshot { SelectItemSpaceLambda(slotDetails, type, item, this@SpaceCustomizationContextImpl)(this) }
    }

    override fun selectColor(color: ColorRgba, type: SpaceEditorCategoryType) {
        val slotDetails = activeSlotDetails.value.category(type) ?: return
        updateSnapshot { SelectColorSpaceLambda(slotDetails, type, color)(this) }
    }

    /**
     * Looks up the customization on the active slot for the type.
     */
    private fun selectedCustomization(type: SpaceEditorCategoryType): Flow<SpaceCustomization?> =
        combine(spaceConfiguration, activeSlotDetails) { configuration, details ->
            selectedCustomizationLambda(configuration, details, type)
        }

    /**
     * Applies the edit to the current configuration, publishes it, then records it for undo if it
     * is new.
     */
    private fun updateSnapshot(update: EditableSpace.() -> EditableSpace) {
        val snapshot = update(spaceConfiguration.value)
        spaceConfiguration.value = snapshot

        // The new state is compared with the last saved one, or with the initial state when the
        // stack is empty, so an edit that changes nothing, such as picking the already-selected
        // color, adds no undo step.
        val canSave =
            undoStack.value.isEmpty() && snapshot != initialSpaceConfiguration.value ||
                    undoStack.value.isNotEmpty() && snapshot != undoStack.value.lastOrNull()
        if (canSave) {
            saveToUndoStack()
        }
    }

    /**
     * Must run after spaceConfiguration is updated, since it saves that value; building a new list
     * makes the state flow see a new value.
     */
    private fun saveToUndoStack() {
        undoStack.value = undoStack.value.toMutableList().also { it.add(spaceConfiguration.value) }
    }

    /**
     * Tries the item's own background color first, then the slot's current color if it is in the
     * category palette, then the first palette color, and finally null when the palette is empty.
     */
    internal fun preselectedColorForItem(
        item: SpaceCustomizationEditorItem,
        existingSlotColor: ColorRgba?,
        type: SpaceEditorCategoryType
    ): ColorRgba? {

        val backgroundColor = item.backgroundColor
        if (backgroundColor != null) {
            return backgroundColor
        }
        // Throws if called before set has loaded the categories.
        val categorizedColors = categoriesStateFlow.value!!.category(type).colors

        return if (existingSlotColor != null && categorizedColors.contains(existingSlotColor)) {
            existingSlotColor
        } else {
            categorizedColors.firstOrNull()
        }
    }
}

/**
 * An empty tag list keeps every item; otherwise an item is kept if it shares at least one tag, so
 * tags [A, B] keep an item tagged [B, C].
 */
internal fun List<SpaceCustomizationEditorItem>.filterOnTags(
    tags: List<SlotTypeTag>
): List<SpaceCustomizationEditorItem> {
    return if (tags.isEmpty()) {
        this
    } else {
        filter { item ->
            tags.intersect(item.tags.toSet()).isNotEmpty()
        }
    }
}
