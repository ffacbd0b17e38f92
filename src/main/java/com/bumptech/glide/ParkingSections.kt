package com.bumptech.glide

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import theme.AppTypography

/** [modifier] with a border of [color] in [shape] while [selected]. */
fun z(modifier: Modifier, selected: Boolean, shape: Shape, color: Color): Modifier =
    if (selected) modifier.border(1.dp, color, shape) else modifier

/** A card around a parking section. */
@Composable
fun l(content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { content() }
}

/** The zone's options under its labels, one row each, handing the chosen one on. */
@Composable
fun g(options: List<Any?>, label: String, subLabel: String?, caption: String?, onOptionSelected: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        for (option in options) {
            Text(
                option.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option) }.padding(vertical = 12.dp),
                style = AppTypography.bodyMedium.copy(color = AppColors.textPrimary),
            )
        }
    }
}
