package live.bunch.app.fragments.avatar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import live.bunch.app.HostedAppTest
import live.bunch.backend.id
import live.bunch.backend.with
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.AssetId
import live.bunch.model.v1.AvatarAppearance
import live.bunch.model.v1.AvatarEditorCategories
import live.bunch.model.v1.AvatarEditorCategory
import live.bunch.model.v1.EditorComponent
import live.bunch.model.v1.EditorComponentId
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.component.get

/**
 * The signed-in user's avatar editor, opened from the profile over a seeded catalogue, every control in
 * reach: the body's second choice tapped, Done saves it as the avatar the backend holds; back instead
 * asks first, and leaving discards it.
 */
class AvatarEditorScreenTest : HostedAppTest() {

    private lateinit var account: String
    private lateinit var closed: Deferred<*>

    /** The appearance of the user's current avatar as the backend holds it. */
    private fun savedAppearance() = backend.state.accounts[account]!!.let { it.avatars[it.currentAvatar] }

    /** Opens the editor from the landed party room and taps the body's second choice, its model. */
    private fun openEditorAndTapTheBodysSecondChoice() {
        // Each category offers the empty choice, and the body also one model.
        fun choice(type: Int, n: Int) = EditorComponent.getDefaultInstance().with {
            msg(EditorComponent.EDITOR_COMPONENT_ID_FIELD_NUMBER, EditorComponentId.getDefaultInstance().id("$type-$n"))
            int(EditorComponent.TYPE_FIELD_NUMBER, type)
            if (n > 0) msg(EditorComponent.MODEL_ID_FIELD_NUMBER, AssetId.getDefaultInstance().id("model-$type-$n"))
        }
        backend.state.editorCategories = AvatarEditorCategories.getDefaultInstance().with {
            for (type in 1..15) msg(type, AvatarEditorCategory.getDefaultInstance().with {
                int(AvatarEditorCategory.TYPE_FIELD_NUMBER, type)
                msgs(AvatarEditorCategory.EDITOR_COMPONENTS_FIELD_NUMBER, listOfNotNull(choice(type, 0), if (type == 1) choice(type, 1) else null))
            })
        }
        account = signIn().id
        startApp()
        awaitScreen(R.id.party_fragment)
        closed = CoroutineScope(Dispatchers.Main).async {
            core().get<AvatarEditorViewModel.Navigator>().navigateToAvatarEditor(AvatarEditorViewModel.Source.PROFILE)
        }
        // The first items list is the body's (the first category's only subcategory).
        fun bodyItems() = screen()?.views()?.firstOrNull { it.id == R.id.items_recycler_view } as ViewGroup?
        idleUntil("the body's choices") { (bodyItems()?.childCount ?: 0) >= 2 }
        assertEquals(R.id.avatar_editor_fragment, activity.navController.currentDestination?.id)
        tap(bodyItems()!!.getChildAt(1).findViewById<View>(R.id.selectable_item)!!)
    }

    /** Whether this view lies on a page that its pager keeps beside the window, one a user turns to by its tab. */
    private fun View.onAPageNotShown() = generateSequence(this) { it.parent as? View }.zipWithNext().any { (page, list) ->
        (list.parent as? ViewPager2)?.let { (list as RecyclerView).getChildAdapterPosition(page) != it.currentItem } == true
    }

    @Test
    fun aTappedItemIsTheAvatarSavedOnDone() {
        openEditorAndTapTheBodysSecondChoice()
        assertEquals(emptyList<View>(), screen()!!.unreachableControls().filterNot { it.onAPageNotShown() })
        tap(view<View>(R.id.done_button))
        idleUntil("the editor to close") { closed.isCompleted }
        val saved = AvatarAppearance.getDefaultInstance().parserForType.parseFrom(savedAppearance())
        assertEquals("model-1-1", saved.appearanceV1.body.modelId.id)
    }

    @Test
    fun backWithUnsavedChangesAsksAndLeavingKeepsTheOldAvatar() {
        openEditorAndTapTheBodysSecondChoice()
        val before = savedAppearance()
        view<View>(R.id.back_button).performClick()
        awaitScreen(R.id.avatar_editor_confirm_back_fragment)
        assertFalse(closed.isCompleted)

        view<View>(R.id.positive_button).performClick()
        idleUntil("the editor to close") { closed.isCompleted }
        assertEquals(before, savedAppearance())
    }
}
