package live.bunch.app.fragments.shuffler

import android.view.View
import live.bunch.app.HostedAppTest
import live.bunch.backend.id
import live.bunch.backend.with
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.AssetId
import live.bunch.model.v1.AvatarEditorCategories
import live.bunch.model.v1.AvatarEditorCategory
import live.bunch.model.v1.EditorComponent
import live.bunch.model.v1.EditorComponentId
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.component.get

/**
 * The signed-in user's avatar shuffler over a seeded catalogue (each of the 15 component types has
 * an empty choice and two models): once loaded, its first shuffle and each randomize are saved as
 * the avatar the backend holds.
 */
class AvatarShufflerScreenTest : HostedAppTest() {

    private fun seedCatalogue() {
        backend.state.editorCategories = AvatarEditorCategories.getDefaultInstance().with {
            for (type in 1..15) msg(type, AvatarEditorCategory.getDefaultInstance().with {
                int(AvatarEditorCategory.TYPE_FIELD_NUMBER, type)
                msgs(AvatarEditorCategory.EDITOR_COMPONENTS_FIELD_NUMBER, (0..2).map { n ->
                    EditorComponent.getDefaultInstance().with {
                        msg(EditorComponent.EDITOR_COMPONENT_ID_FIELD_NUMBER, EditorComponentId.getDefaultInstance().id("$type-$n"))
                        int(EditorComponent.TYPE_FIELD_NUMBER, type)
                        if (n > 0) msg(EditorComponent.MODEL_ID_FIELD_NUMBER, AssetId.getDefaultInstance().id("model-$type-$n"))
                        // Feminine, masculine and unisex: every shuffle group draws from it.
                        for (group in 1..3) int(EditorComponent.SHUFFLE_GROUPS_FIELD_NUMBER, group)
                    }
                })
            })
        }
    }

    private fun start() {
        seedCatalogue()
        account = signIn().id
        startApp()
        awaitScreen(R.id.party_fragment)
    }

    private var account = ""

    /** The appearance of the user's current avatar as the backend holds it. */
    private fun savedAppearance() = backend.state.accounts[account]!!.let { it.avatars[it.currentAvatar] }

    @Test
    fun theShufflerShowsItsRandomizeButtonOnceLoadedAndEachShuffleIsSavedAsTheAvatar() {
        start()
        val starter = savedAppearance()
        core().get<AvatarShufflerViewModel.Navigator>().navigateToAvatarShuffler(null)
        idle { screen()?.findViewById<View>(R.id.randomize_button)?.visibility == View.VISIBLE }
        assertEquals(R.id.avatar_shuffler_fragment, activity.navController.currentDestination?.id)
        assertEquals(View.GONE, screen()!!.findViewById<View>(R.id.loading_overlay)!!.visibility)
        // The first shuffle is saved as soon as it is made.
        idle { savedAppearance() != starter }
        val shuffled = savedAppearance()
        assertNotEquals(starter, shuffled)

        screen()!!.findViewById<View>(R.id.randomize_button)!!.performClick()
        idle { savedAppearance() != shuffled }
        assertNotEquals(shuffled, savedAppearance())
    }
}
