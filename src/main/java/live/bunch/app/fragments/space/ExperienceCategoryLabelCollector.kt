/*
 * Maps each nullable experience details value to a category label from the fragment's string
 * resources and passes it downstream. Quick play and casual each get their own string.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.ExperienceCategory
import live.bunch.model.space.ExperienceDetails

/* Inlined */
class ExperienceCategoryLabelCollector(
  private val downstream: FlowCollector<String?>,
  private val fragment: ExploreModuleFragment,
) : FlowCollector<ExperienceDetails?> {
  override suspend fun emit(value: ExperienceDetails?) {
    // Null details and any other category emit null instead of being skipped, so downstream still
    // receives one value per upstream value.
    downstream.emit(value?.let {
      when (it.experienceCategory) {
        ExperienceCategory.QUICKPLAY -> {
          fragment.getString(R.string.space_experience_quick_play)
        }
        ExperienceCategory.CASUAL -> {
          fragment.getString(R.string.space_experience_casual)
        }
        else -> null
      }
    })
  }
}
