package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.ExperienceCategory
import live.bunch.model.space.ExperienceDetails

/* Inlined */
class ExperienceCategoryIconCollector(
  private val downstream: FlowCollector<Int>,
) : FlowCollector<ExperienceDetails?> {
  override suspend fun emit(value: ExperienceDetails?) {
    // Always emits a drawable id: a null value or any category other than CASUAL falls back to the
    // lightning bolt, same as QUICKPLAY.
    downstream.emit(
      when (value?.experienceCategory) {
        ExperienceCategory.QUICKPLAY -> {
          R.drawable.ic_bunch_lightning_bolt
        }
        ExperienceCategory.CASUAL -> {
          R.drawable.ic_hot_drink
        }
        else -> R.drawable.ic_bunch_lightning_bolt
      }
    )
  }
}
