/*
 * Provides reusable Compose building blocks: a round checkbox driven by a flow, a permission row
 * that embeds it, a primary button whose enabled state comes from a flow, and a near-full-width
 * dialog shell. The checkbox and the button collect their Boolean flows with
 * collectAsStateWithLifecycle, starting at false until the first emission arrives. PermissionCell
 * passes its onClick to both the row and the checkbox, so either tap runs the same callback.
 * Colors and TextStyles supply the shared palette and text style.
 */
package live.bunch.compose.primitives

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import live.bunch.palette.R

@Composable
fun Checkbox(
    isSelected: Flow<Boolean>,
    onClick: () -> Unit
) {
    // Until the flow emits, the image shows as deselected. This composable never changes the state
    // itself, so the caller must emit a new value after onClick for the image to switch.
    val isSelectedState by isSelected.collectAsStateWithLifecycle(initialValue = false)
    // ContentScale.None draws the drawable at its own size. The clip comes before clickable so the
    // bounded ripple is cut to the circle.
    Image(
        painter = painterResource(
            if (isSelectedState) R.drawable.ic_bunch_circle_selected
            else R.drawable.ic_bunch_circle_deselected
        ),
        contentDescription = null,
        Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentScale = ContentScale.None
    )
}

@Composable
fun PermissionCell(
    iconId: Int,
    titleId: Int,
    isSelected: Flow<Boolean>,
    onClick: () -> Unit
) {

    // Modifier order matters here. The shadow uses the 16dp rounded shape outside the clip. The
    // clip then rounds the ripple and the background. Padding comes last, so the 12dp inset stays
    // inside the steel background and the click area.
    Row(
        modifier = Modifier
            .shadow(
                elevation = 6.dp,
                ambientColor = Colors.translucentBlack20,
                spotColor = Colors.translucentBlack20,
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .background(Colors.remingtonSteel)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .height(40.dp),
            contentScale = ContentScale.None
        )

        // weight(1f) gives the title all the width left after the 40dp icon, the checkbox and the
        // two 12dp gaps. This pushes the checkbox to the row's end.
        Text(
            text = stringResource(titleId),
            modifier = Modifier.weight(1f),
            style = TextStyles.mainTextStyle
        )

        // This gets the same onClick as the row. The checkbox's own clickable handles taps on it,
        // so those taps also reach the callback.
        Checkbox(isSelected = isSelected, onClick = onClick)
    }
}

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    isEnabled: Flow<Boolean>,
    text: Int
) {

    // Starting at false keeps the button disabled until isEnabled emits true.
    val enabledState by isEnabled.collectAsStateWithLifecycle(initialValue = false)

    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(16.dp)),
        enabled = enabledState,
        colors = ButtonDefaults.buttonColors(
            containerColor = Colors.eggplantPurple,
            contentColor = Color.White,
            disabledContainerColor = Colors.remingtonSteel,
            disabledContentColor = Colors.anchorGrey
        )
    ) {
        // An explicit colour in the style takes precedence over the button's content colour. So
        // this repeats the white or anchorGrey choice from the same state.
        Text(
            text = stringResource(text),
            style = TextStyles.mainTextStyle.copy(
                color = if (enabledState) Color.White else Colors.anchorGrey
            )
        )
    }
}

@Composable
fun StandardDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {

    val screenWidth: Dp

    // The screen width in dp is read from the current configuration, so a configuration change
    // yields a new width.
    with(LocalConfiguration.current) {
        screenWidth = screenWidthDp.dp
    }

    // usePlatformDefaultWidth = false lets the Box below set the dialog's width instead of the
    // platform default.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {

        // The width is the screen width minus 32dp, leaving 16dp on each side. For example, a
        // 360dp screen gives a 328dp box. The height follows the content.
        Box(
            Modifier
                .background(
                    color = Colors.batmanBlack,
                    shape = RoundedCornerShape(24.dp)
                )
                .width(screenWidth - 32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
