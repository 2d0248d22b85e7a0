/*
 * Keeps the state of an avatar editing session: an initial snapshot, the current snapshot and an
 * undo stack of snapshots, all in state flows that the public flows map from. Edits to a
 * component, its colors or its scalars, and whole random shuffles, all pass through
 * updateSnapshot. It writes the current snapshot and pushes it on the undo stack unless the edit
 * is transient or changes nothing. Colors chosen per component type are remembered, so a newly
 * selected component starts with the last used colors. The two-argument categories setter must run
 * before edits, and preset pairs need the shuffler presets set first.
 */
package live.bunch.viewmodel.avatar_editor

import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarEditorCategory
import live.bunch.model.avatar.AvatarShufflerPresets
import live.bunch.model.avatar.ColorKey
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.ComponentColor
import live.bunch.model.avatar.ComponentScalar
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorColor
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentId
import live.bunch.model.avatar.EditorScalar
import live.bunch.model.avatar.ShuffleGroup

/**
 * The random generator is used by randomComponent only; the preset pair picks use Kotlin's default
 * generator instead.
 */
class AvatarEditorAppearanceBuilderImpl(private val random: Random = Random.Default) :
    AvatarEditorAppearanceBuilder {

    override val appearance: Flow<AvatarAppearance>
        get() = snapshot.map(AvatarAppearanceSnapshot::toAppearance)

    override val undoStackCount: Flow<Int>
        get() = undoStack.map { it.size }

    override fun set(shufflerPresets: AvatarShufflerPresets) {
        avatarShufflerPresets = shufflerPresets
    }

    /**
     * Reports only whether categories have been set; it does not look at the shuffler presets.
     */
    override val isShufflePossible: Flow<Boolean>
        get() = editorCategoriesStateFlow.map { it != null }

    /**
     * Emits only when the component of this type changes, so edits to other types do not re-emit.
     */
    override fun selectedComponent(type: ComponentType): Flow<EditableAvatarComponent> =
        snapshot.map { it.component(type) }.distinctUntilChanged()

    /**
     * True whenever the current snapshot is not equal to the one from the last two-argument
     * categories set, so undoing back to it, or editing back to equal values, makes it false
     * again.
     */
    override val hasChanges: Flow<Boolean>
        get() = combine(initialSnapshot, snapshot) { initial, current -> initial != current }

    /**
     * Holds back emissions until categories have been set.
     */
    override val categories: Flow<AvatarEditorCategories>
        get() = editorCategoriesStateFlow.filterNotNull()

    /**
     * Only swaps the categories; the snapshots, the undo stack and the remembered colors stay as
     * they are.
     */
    override fun set(categories: AvatarEditorCategories) {
        editorCategoriesStateFlow.value = categories
    }

    /**
     * The pair returned by the last getNextPresetAppearancePair call, excluded from the next pick.
     */
    private var recentPresets: Pair<AvatarAppearance, AvatarAppearance>? = null
    /**
     * Starts a session: the current snapshot is set equal to the initial one so hasChanges is
     * false, then remembered colors are seeded from it. The undo stack is not cleared here.
     */
    override fun set(categories: AvatarEditorCategories, currentAppearance: AvatarAppearance) {
        editorCategoriesStateFlow.value = categories

        initialSnapshot.value = AvatarAppearanceSnapshot.fromAppearance(currentAppearance, categories)
        snapshot.value = initialSnapshot.value

        configureInitialColorSelectionsForPersistence()
    }

    private var avatarShufflerPresets: AvatarShufflerPresets? = null

    /**
     * Picks a left and a right appearance, each from its own list plus the common list, never
     * repeating either appearance of the previous pair, and the right never equals the left. The
     * presets must be set first, and a pool left empty by these exclusions makes random() throw
     * NoSuchElementException. Example: left {A,B}, right {C}, common {D}, previous pair (A,D)
     * gives left pool {B} and right pool {C}.
     */
    override suspend fun getNextPresetAppearancePair(): Pair<AvatarAppearance, AvatarAppearance> {

        val commonAppearances = avatarShufflerPresets!!.commonAppearances.toSet()
        val leftSet = avatarShufflerPresets!!.leftAppearances.toSet() + commonAppearances
        val rightSet = avatarShufflerPresets!!.rightAppearances.toSet() + commonAppearances

        val recents = setOfNotNull(recentPresets?.first, recentPresets?.second)

        val first = (leftSet - recents).random()
        val second = (rightSet - (recents + first)).random()

        val pair = Pair(first, second)

        recentPresets = pair
        return pair
    }

    private val undoStack = MutableStateFlow(listOf<AvatarAppearanceSnapshot>())
    private val initialSnapshot = MutableStateFlow(AvatarAppearanceSnapshot())
    private val snapshot = MutableStateFlow(AvatarAppearanceSnapshot())
    private val editorCategoriesStateFlow = MutableStateFlow<AvatarEditorCategories?>(null)
    /**
     * Shuffle group used to filter components on the next random appearance; it advances after
     * each one.
     */
    private var activeShuffleGroup = ShuffleGroup.values().first()

    /**
     * Last chosen colors per component type, with one entry per color key when written through
     * updateColorForPersistence; read when a component is newly selected.
     */
    private val persistingColorSelectionValues: MutableMap<ComponentType, List<ComponentColor>> = mutableMapOf()

    /**
     * Replaces the entry with the same key or appends a new one, working on a copy and then
     * storing it back under the type.
     */
    private fun updateColorForPersistence(
        selectedColor: ColorRgba,
        colorKey: ColorKey,
        componentType: ComponentType,
    ) {
        val colorSelections: MutableList<ComponentColor> =
            persistingColorSelectionValues[componentType]?.toMutableList() ?: mutableListOf()

        val componentColor = ComponentColor(colorKey, selectedColor)
        val indexedComponent = colorSelections.indexOfFirst { it.key == colorKey }

        if (indexedComponent >= 0) {
            colorSelections[indexedComponent] = componentColor
        } else {
            colorSelections.add(componentColor)
        }
        persistingColorSelectionValues[componentType] = colorSelections
    }

    /**
     * Skips color slots with an empty palette. Otherwise it uses the remembered color for that
     * key, even if that color is not in this palette, and falls back to the palette's first color.
     */
    internal fun preselectedColorsForComponent(editorComponent: EditorComponent) =
        editorComponent.colors.mapNotNull { color ->
            if (color.palette.isEmpty()) {
                null
            } else {
                // on preselect pick last used color
                val paletteColor = getPersistedColor(color, editorComponent.type) ?: color.palette.first()
                ComponentColor(
                    key = color.key,
                    rgba = paletteColor,
                )
            }
        }

    private fun getPersistedColor(
        includedColorSet: EditorColor,
        componentType: ComponentType,
    ): ColorRgba? {
        val allColorSelections = persistingColorSelectionValues[componentType] ?: return null
        val retrievedColor = allColorSelections.find { it.key == includedColorSet.key }

        return retrievedColor?.rgba
    }

    /**
     * Newly selected components start every scalar at its minimum.
     */
    internal fun preselectedScalarsForComponent(editorComponent: EditorComponent) =
        editorComponent.scalars.map { scalar ->
            ComponentScalar(scalar.key, scalar.min)
        }

    /**
     * Applies the update to the current snapshot and publishes it. The snapshot is pushed on the
     * undo stack only when the edit is not transient and differs from the stack top, or from the
     * initial snapshot when the stack is empty. A run of transient slider moves changes the view
     * without adding entries. The final non-transient value is then compared with the stack top,
     * not with the value from before the drag.
     */
    private fun updateSnapshot(isTransient: Boolean, update: (AvatarAppearanceSnapshot) -> AvatarAppearanceSnapshot) {
        val newSnapshot = update(snapshot.value)

        snapshot.value = newSnapshot

        val isNewState = undoStack.value.lastOrNull().let { last ->
            if (last == null) newSnapshot != initialSnapshot.value else newSnapshot != last
        }
        if (!isTransient && isNewState) {
            saveSnapshotToUndoStack()
        }
    }

    /**
     * Replaces the whole component of this type, discarding its previous colors and scalars.
     */
    override fun set(selectedEditorComponent: EditorComponent) {
        updateSnapshot(isTransient = false) { snapshot ->
            snapshot.withUpdatedComponent(
                EditableAvatarComponent(
                    componentId = selectedEditorComponent.id,
                    avatarComponent = AvatarComponent(
                        type = selectedEditorComponent.type,
                        modelId = selectedEditorComponent.modelId,
                        colors = preselectedColorsForComponent(selectedEditorComponent),
                        scalars = preselectedScalarsForComponent(selectedEditorComponent),
                        editorComponentId = selectedEditorComponent.id,
                    ),
                )
            )
        }
    }

    override fun set(color: ColorRgba, colorSet: EditorColor, editorComponent: EditorComponent) {
        // Remembered before the snapshot update so that a later reselection of this type picks the
        // color up.
        updateColorForPersistence(color, colorSet.key, editorComponent.type)

        updateSnapshot(isTransient = false) { snapshot ->
            val newColor = ComponentColor(key = colorSet.key, rgba = color)

            val existingComponent = snapshot.component(editorComponent.type)
            val existingColors = existingComponent.avatarComponent.colors
            // Keeps color order: an existing key is replaced in place, and a new key is appended.
            val componentColors = if (existingColors.any { it.key == colorSet.key }) {
                existingColors.map { if (it.key == colorSet.key) newColor else it }
            } else {
                existingColors + newColor
            }
            val updatedComponent = existingComponent.avatarComponent.copy(colors = componentColors)

            snapshot.withUpdatedComponent(
                EditableAvatarComponent(
                    componentId = existingComponent.componentId,
                    avatarComponent = updatedComponent,
                )
            )
        }
    }

    /**
     * Callers pass isTransient true for intermediate values, which are shown but not recorded for
     * undo.
     */
    override fun set(scalarValue: Float, scalar: EditorScalar, editorComponent: EditorComponent, isTransient: Boolean) {
        updateSnapshot(isTransient) { snapshot ->
            val newScalar = ComponentScalar(scalar.key, scalarValue)

            val existingComponent = snapshot.component(editorComponent.type)
            val avatarComponent = existingComponent.avatarComponent
            val scalarList = avatarComponent.scalars.toMutableList()
            val index = scalarList.indexOfFirst { it.key == scalar.key }
            // Removes and reinserts at the same index so the scalar keeps its position in the
            // list.
            if (index >= 0) {
                scalarList.removeAt(index)
                scalarList.add(index, newScalar)
            } else {
                scalarList.add(newScalar)
            }
            val updatedComponent = avatarComponent.copy(scalars = scalarList)

            snapshot.withUpdatedComponent(
                EditableAvatarComponent(
                    componentId = existingComponent.componentId,
                    avatarComponent = updatedComponent,
                )
            )
        }
    }

    /**
     * Each stack entry is the state after an edit. Dropping the top and showing the new top, or
     * the initial snapshot when none remains, steps back one edit. On an empty stack it re-shows
     * the initial snapshot.
     */
    override fun performUndo() {
        undoStack.value.toMutableList().let { newList ->
            newList.removeLastOrNull()
            val last = newList.lastOrNull()
            if (last != null) { // snapshot of the undo state
                snapshot.value = last
            } else { // snapshot of the initial state
                snapshot.value = initialSnapshot.value
            }
            undoStack.value = newList
        }
    }

    /**
     * Unlike updateColorForPersistence, this overwrites the type's whole list.
     */
    private fun updateColorListForPersistence(
        colors: List<ComponentColor>,
        componentType: ComponentType,
    ) {
        persistingColorSelectionValues[componentType] = colors
    }

    private fun randomComponent(category: AvatarEditorCategory): EditableAvatarComponent {
        // Beard, hat and gloves always take the entry with no model; first throws if the category
        // has none.
        val component = when (category.type) {
            ComponentType.BEARD,
            ComponentType.HAT,
            ComponentType.GLOVES -> category.components.first { it.modelId == null }

            // For glasses, half the draws take an entry from the active shuffle group, and the
            // rest take the entry with no model.
            ComponentType.GLASSES -> {
                if (random.nextBoolean()) {
                    category.components.filter {
                        it.shuffleGroups.contains(activeShuffleGroup)
                    }.let { filtered ->
                        if (filtered.isNotEmpty()) {
                            filtered.random(random = random)
                        } else {
                            category.components.first()
                        }
                    }
                } else {
                    category.components.first { it.modelId == null }
                }
            }

            else -> {
                // Takes entries tagged with the active shuffle group; if none are tagged, it takes
                // the category's first entry.
                category.components.filter {
                    it.shuffleGroups.contains(activeShuffleGroup)
                }.let { filtered ->
                    if (filtered.isNotEmpty()) {
                        filtered.random(random = random)
                    } else {
                        category.components.first()
                    }
                }
            }
        }
        // Each color slot gets a random palette color, and these colors replace the remembered
        // colors for the type.
        val colors = component.colors.map { color ->
            ComponentColor(key = color.key, rgba = color.palette.random(random = random))
        }

        updateColorListForPersistence(colors, category.type)

        val scalars = component.scalars.map { scalar ->
            ComponentScalar(
                key = scalar.key,
                value = scalar.interval?.let { interval ->
                    val intervals = (scalar.max - scalar.min) / interval
                    // With an interval, the value snaps to a step. For example, min 0, max 1 and
                    // interval 0.25 give 4 steps and the values 0, 0.25, 0.5, 0.75 or 1. A
                    // fractional step count is truncated, so the value stays within max. Without
                    // an interval, the value is uniform from min up to, but excluding, max.
                    val randomInterval = (0..intervals.toInt()).random(random = random)
                    scalar.min + (interval * randomInterval)
                }
                    ?: (random.nextDouble(from = scalar.min.toDouble(), until = scalar.max.toDouble()).toFloat())
            )
        }

        return EditableAvatarComponent(
            componentId = component.id,
            avatarComponent = AvatarComponent(
                type = component.type,
                modelId = component.modelId,
                colors = colors,
                scalars = scalars,
                editorComponentId = component.id,
            ),
        )
    }

    override fun onCreateRandomAppearance() {
        // Does nothing until categories are set.
        val categories = editorCategoriesStateFlow.value ?: return

        // The new snapshot ignores the current one. Every category gets a fresh pick, and the
        // result is recorded as a single undo entry.
        updateSnapshot(isTransient = false) {
            AvatarAppearanceSnapshot(
                body = randomComponent(categories.body),
                eyes = randomComponent(categories.eyes),
                nose = randomComponent(categories.nose),
                mouth = randomComponent(categories.mouth),
                ears = randomComponent(categories.ears),
                clothingTop = randomComponent(categories.clothingTop),
                clothingBottom = randomComponent(categories.clothingBottom),
                hair = randomComponent(categories.hair),
                eyebrows = randomComponent(categories.eyebrows),
                beard = randomComponent(categories.beard),
                shoes = randomComponent(categories.shoes),
                glasses = randomComponent(categories.glasses),
                hat = randomComponent(categories.hat),
                earrings = randomComponent(categories.earrings),
                gloves = randomComponent(categories.gloves),
            )
        }

        // Steps to the next group, wrapping to the first and skipping UNRECOGNIZED. If the active
        // group is not in the list, indexOf gives -1, so the first group comes next.
        val groups = ShuffleGroup.values().filter { it != ShuffleGroup.UNRECOGNIZED }
        val currentIndex = groups.indexOf(activeShuffleGroup)
        activeShuffleGroup = if (currentIndex + 1 < groups.size) {
            groups[currentIndex + 1]
        } else {
            groups.first()
        }
    }

    /**
     * Publishes a new list rather than mutating the old one, so the state flow emits and
     * undoStackCount updates.
     */
    private fun saveSnapshotToUndoStack() {
        undoStack.value.toMutableList().let { newList ->
            newList.add(snapshot.value)
            undoStack.value = newList
        }
    }

    /**
     * Reads the initial snapshot, so it must run after that snapshot is set. Colors are merged
     * into existing entries, not cleared first.
     */
    private fun configureInitialColorSelectionsForPersistence() {
        val snapshot = initialSnapshot.value

        ComponentType.values().forEach { componentType ->
            when (componentType) {
                ComponentType.UNRECOGNIZED -> {
                    // do nothing by default
                }

                else -> {
                    val editableComponent = snapshot.component(componentType)
                    val componentColors = editableComponent.avatarComponent.colors
                    componentColors.forEach { colorSelection ->
                        updateColorForPersistence(colorSelection.rgba, colorSelection.key, componentType)
                    }
                }
            }
        }
    }
}

/**
 * Builds a component of the given type with no model, colors or scalars.
 */
internal fun defaultEditableAvatarComponent(type: ComponentType) = EditableAvatarComponent(
    EditorComponentId(""),
    AvatarComponent(type, null, emptyList(), emptyList(), null)
)

/**
 * Uses the appearance's component of this type and the editor entry with the same model. With no
 * component, its model counts as null, so the entry with no model supplies the id of the empty
 * fallback.
 */
internal fun AvatarAppearance.AvatarAppearanceV1.defaultEditableAvatarComponent(
    type: ComponentType,
    categories: AvatarEditorCategories,
): EditableAvatarComponent {
    val component = component(type)

    // Look up the editor entry whose model matches the current component
    val componentInfo = categories.category(type).components.find { it.modelId == component?.modelId }
    val componentId = componentInfo?.id ?: EditorComponentId("")

    return EditableAvatarComponent(
        componentId,
        component ?: AvatarComponent(type, null, emptyList(), emptyList(), componentId)
    )
}

/** The same default, in the plain-function form AvatarAppearanceSnapshot calls. */
@JvmName("defaultEditableAvatarComponentOf")
internal fun defaultEditableAvatarComponent(
    appearance: AvatarAppearance.AvatarAppearanceV1,
    type: ComponentType,
    categories: AvatarEditorCategories,
) = appearance.defaultEditableAvatarComponent(type, categories)
