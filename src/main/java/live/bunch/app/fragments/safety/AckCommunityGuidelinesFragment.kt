/*
 * Shows a dialog in which the user acknowledges three community-guideline items before accepting
 * and continuing. The fragment's only view is a ComposeView, and that view renders the dialog from
 * state held by the view model. The view model owns item selection and whether the done button is
 * enabled. The composable only reads that state and forwards taps on the cells, the accept button
 * and the review link back to the view model.
 */
package live.bunch.app.fragments.safety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.compose.primitives.Colors
import live.bunch.compose.primitives.PermissionCell
import live.bunch.compose.primitives.PrimaryButton
import live.bunch.compose.primitives.StandardDialog
import live.bunch.compose.primitives.TextStyles
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel

class AckCommunityGuidelinesFragment : StandardDialogFragment() {

    /**
     * Built on first access rather than at construction, so scope and resultProducer() are read
     * only when the dialog first touches the view model.
     */
    override val viewModel: AcknowledgeCommunityGuidelinesViewModel
            by lazy {
                core().viewModels.acknowledgeCommunityGuidelines(scope, resultProducer())
            }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            ComposeView(requireContext()).also { composeView ->
                composeView.setContent {
                    // The composition is disposed when the fragment's view lifecycle is destroyed,
                    // not when the view detaches, so it matches the view's lifetime rather than
                    // the fragment's.
                    composeView.setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                    )
                    AcknowledgeCommunityGuidelinesDialog()
                }
            }

    @Composable
    fun AcknowledgeCommunityGuidelinesDialog() {
        // Starts as an empty list until the flow emits, which keeps the size check below from
        // passing early. Collection pauses while the view lifecycle is below STARTED.
        val items by viewModel.items.collectAsStateWithLifecycle(listOf())
        // Nothing is shown until all three guideline items are available
        if (items.size < 3) return

        StandardDialog({}) {
            Column(
                    Modifier
                            .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With ContentScale.None the drawable keeps its intrinsic size inside the 60×70 dp
                // box. Padding is applied before the size, so the image occupies 92×102 dp in the
                // column.
                Image(
                        painter = painterResource(R.drawable.subtract_shield),
                        contentDescription = "shield icon",
                        contentScale = ContentScale.None,
                        modifier = Modifier
                                .padding(16.dp)
                                .width(60.dp)
                                .height(70.dp)
                )
                Text(
                        text = stringResource(R.string.ack_community_guidelines_title),
                        style = TextStyles.mainTitleTextStyle
                )
                Text(
                        text = stringResource(R.string.ack_community_guidelines_subtitle),
                        textAlign = TextAlign.Center,
                        style = TextStyles.bodyTextStyle
                )
                // The column already adds 8 dp between children, so this spacer makes the gap
                // above the first cell 8 + 8 + 8 = 24 dp.
                Spacer(Modifier.height(8.dp))
                // The cells are tied to items by fixed position: index 0 is nudity, 1 is hate
                // speech and 2 is reporting. Each cell's selected state and tap handler come from
                // the same item, so the view model must emit the items in this order or the labels
                // will show another item's state.
                PermissionCell(
                        R.drawable.ic_forbidden,
                        R.string.ack_community_guidelines_nudity_prohibited_title,
                        items[0].isSelected,
                ) {
                    items[0].onItemTapped()
                }
                PermissionCell(
                        R.drawable.ic_heart_message,
                        R.string.ack_community_guidelines_hate_speech_prohibited_title,
                        items[1].isSelected,
                ) {
                    items[1].onItemTapped()
                }
                PermissionCell(
                        R.drawable.ic_warning,
                        R.string.ack_community_guidelines_how_to_report_title,
                        items[2].isSelected,
                ) {
                    items[2].onItemTapped()
                }
                Text(
                        text = stringResource(R.string.ack_community_guidelines_footer),
                        textAlign = TextAlign.Center,
                        style = TextStyles.bodyTextStyle
                )
                // Combined with the column's 8 dp spacing, the gap between the footer text and the
                // button is 8 + 4 + 8 = 20 dp.
                Spacer(Modifier.height(4.dp))
                // isDoneButtonEnabled is read again on every recomposition of this composable,
                // for example when a new items list is emitted.
                PrimaryButton(
                        onClick = {
                            viewModel.onDoneButtonTapped()
                        },
                        isEnabled = viewModel.isDoneButtonEnabled,
                        text = R.string.common_accept_and_continue
                )
                Spacer(Modifier.height(4.dp))
                // A plain clickable Text styled in irisPurple serves as the link. The tap goes
                // straight to the view model, and the dialog itself does nothing else.
                Text(
                        text = stringResource(R.string.ack_community_guidelines_review_all),
                        modifier = Modifier
                                .clickable {
                                    viewModel.onReviewAllCommunityGuidelinesTapped()
                                },
                        style = TextStyles.bodyTextStyle.copy(
                                color = Colors.irisPurple
                        )
                )
            }
        }
    }
}
