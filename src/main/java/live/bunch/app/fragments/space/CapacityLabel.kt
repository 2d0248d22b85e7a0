package live.bunch.app.fragments.space

import live.bunch.model.space.ExperienceDetails

// Formats as "<min>-<max>"; a missing value is rendered as "null".
internal suspend fun capacityLabel(details: ExperienceDetails?, capacity: Int?): String =
    "${details?.minCapacity}-$capacity"
