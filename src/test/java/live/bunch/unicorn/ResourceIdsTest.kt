package live.bunch.unicorn

import org.junit.Assert.assertEquals
import org.junit.Test

/** Numbers the code reads literally, so the resource table must keep them. */
class ResourceIdsTest {

    @Test
    fun onboardingVideoKeepsTheIdItIsPlayedBy() {
        // OnboardingStartFragment plays android.resource://<package>/2131886097.
        assertEquals(2131886097, R.raw.onboarding_start_video)
    }

    @Test
    fun inAppNotificationAttributesStayInTheOrderTheLayoutReadsThem() {
        // InAppNotificationEmojiLayout reads indices 0..4 as action text, icon text, clickable,
        // message and title.
        assertEquals(
            listOf(0, 1, 2, 3, 4),
            listOf(
                R.styleable.InAppNotificationEmojiLayout_notificationActionText,
                R.styleable.InAppNotificationEmojiLayout_notificationIconText,
                R.styleable.InAppNotificationEmojiLayout_notificationClickable,
                R.styleable.InAppNotificationEmojiLayout_notificationMessage,
                R.styleable.InAppNotificationEmojiLayout_notificationTitle
            )
        )
    }
}
