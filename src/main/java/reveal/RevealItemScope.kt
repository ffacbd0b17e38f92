package reveal

import androidx.compose.ui.unit.Dp

/** The scope in which content registers its revealables: Reveal's own. */
typealias RevealItemScope = com.svenjacobs.reveal.RevealScope

/** A revealable's outline with rounded corners of [cornerSize]; the overlay cuts it out as its rectangle. */
class RevealRoundRect(val cornerSize: Dp)
