/*
 * True only if the tutorial is closed, the input feature is enabled, the tutorial salad is
 * removed, and the space is non-null and not an experience space.
 */
package live.bunch.viewmodel.party

import live.bunch.model.space.Space

private class TutorialButtonVisibleCombiner {

    operator fun invoke(
        space: Space?,
        tutorialClosed: Boolean,
        inputFeatureEnabled: Boolean,
        tutorialSaladRemoved: Boolean,
    ): Boolean =
        tutorialClosed && inputFeatureEnabled && tutorialSaladRemoved
                && space != null && space.isExperienceSpace.not()
}
