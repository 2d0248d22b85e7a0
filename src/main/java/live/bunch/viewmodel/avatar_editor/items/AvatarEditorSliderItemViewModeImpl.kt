package live.bunch.viewmodel.avatar_editor.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorScalar
import live.bunch.model.avatar.SliderType
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.KnownScalarKeys
import live.bunch.viewmodel.lists.DiffableKey

class AvatarEditorSliderItemViewModeImpl(
        private val appearanceBuilder: AvatarEditorAppearanceBuilder,
        private val editorComponent: EditorComponent,
        private val scalar: EditorScalar
) : AvatarEditorViewModel.SliderItemViewModel {

    /**
     * Both raw values are concatenated, so the key is unique per component and scalar pair.
     */
    override val diffableKey: DiffableKey = DiffableKey(editorComponent.id.rawValue + scalar.key.rawValue)

    /**
     * Scalar keys not listed among the known keys map to UNKNOWN rather than failing.
     */
    override val sliderType: SliderType
        get() = when (scalar.key) {
            KnownScalarKeys.HEIGHT.scalarKey -> SliderType.HEIGHT
            KnownScalarKeys.WEIGHT.scalarKey -> SliderType.WEIGHT
            KnownScalarKeys.MUSCLES.scalarKey -> SliderType.MUSCLE
            KnownScalarKeys.CURVES.scalarKey -> SliderType.CURVES
            else -> SliderType.UNKNOWN
        }

    override val value: Flow<Double>
        get() = appearanceBuilder
                    .selectedComponent(editorComponent.type)
                    .map { it?.avatarComponent?.scalars?.find { componentScalar -> componentScalar.key == scalar.key } } // the component scalar matching this slider's scalar key, if any
                    .map { componentScalar -> componentScalar?.value }
                    .map { it ?: scalar.min } // missing values fall back to the scalar's minimum
                    .map { it.toDouble().mapValueToRelativeBetweenScalarMinAndMax() }
                    .distinctUntilChanged() // only emit again if the relative value actually changes

    /*
     * we have a relative slider value from 0.0 to 1.0, but the scalar defines a range with a given min and max - map the value accordingly
     */
    override fun onValueChanged(newValue: Double, isTransient: Boolean) = appearanceBuilder.set(newValue.mapRelativeBetweenScalarMinAndMaxToValue().toFloat(), scalar, editorComponent, isTransient)


    /*
     * Mapping functions
     */
    private fun Double.mapRelativeBetweenScalarMinAndMaxToValue() : Double {
        var relativeNewValue = this
        if (scalar.interval != null) {
            // this is the relative interval value, tells us along the absolute 0.0-1.0 line by how much we need to move on every step of the slider
            val relativeIntervalValue = scalar.interval!! / (scalar.max - scalar.min)
            // Snaps to the nearest slider step: a remainder below half a step rounds down,
            // otherwise up. Example: min 0, max 10, interval 2 gives a step of 0.2; 0.33 leaves
            // 0.13, which rounds up to 0.4, so the stored value is 4.0.
            val relativeOverflow = relativeNewValue % relativeIntervalValue
            if (relativeOverflow != 0.0) {
                if (relativeOverflow < relativeIntervalValue/2) {
                    relativeNewValue -= relativeOverflow
                } else {
                    relativeNewValue += (relativeIntervalValue - relativeOverflow)
                }
            }
        }

        // Maps the 0.0-1.0 position back onto the scalar range; with min 100 and max 200, a
        // position of 0.25 gives 125.
        return scalar.min + relativeNewValue * (scalar.max - scalar.min)
    }

    /**
     * Inverse of the mapping above: with min 100 and max 200, a value of 150 becomes 0.5. When max
     * equals min the divisor is zero, so the result is NaN or infinite.
     */
    private fun Double.mapValueToRelativeBetweenScalarMinAndMax() : Double = (this - scalar.min)/(scalar.max - scalar.min)
}
