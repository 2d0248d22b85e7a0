/*
 * Chooses a palette drawable id for each value from its experience category and emits that id
 * downstream.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceCategory
import live.bunch.model.space.ExperienceDetails
import live.bunch.palette.R

class ViewExploreModuleContentIconCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(
            // Missing details or other categories fall back to the lightning bolt icon
            when ((value as ExperienceDetails?)?.experienceCategory) {
                ExperienceCategory.QUICKPLAY -> R.drawable.ic_bunch_lightning_bolt
                // CASUAL is the only category that changes the icon, to ic_hot_drink.
                ExperienceCategory.CASUAL -> R.drawable.ic_hot_drink
                else -> R.drawable.ic_bunch_lightning_bolt
            }
        )
    }
}
