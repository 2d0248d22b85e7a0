package live.bunch.app.fragments.space

import live.bunch.model.space.ExperienceDetails

// Formats a capacity range as "<min>-<max>".
internal fun experienceCapacityLabel(details: ExperienceDetails?, integer: Int?) = "${details?.minCapacity}-${integer}"
