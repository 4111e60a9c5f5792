/*
 * Draws a "Latest Quizzes" heading above a vertical stack of cards, one per Category in a fixed
 * sample list. CategoryList builds the Category values inside its own body and hands each one to
 * CategoryCard. CategoryCard lays out the category's image, its name and description, and a
 * trailing arrow in one row. PreviewCategoryList renders the whole list for the IDE preview. There
 * is no shared state.
 */
package com.quarozo.upscquiz.features.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quarozo.upscquiz.R

@Composable
fun CategoryList() {
    // Sample categories
    val categories = listOf(
        Category("Math Quiz", "Practice your math skills!", R.drawable.calendar1),
        Category("Science Quiz", "Explore the world of science!", R.drawable.carrot),
        Category("History Quiz", "Test your history knowledge!", R.drawable.calendar1),
        Category("Geography Quiz", "Discover world geography!", R.drawable.carrot),
        Category("Literature Quiz", "Dive into literature!", R.drawable.calendar1),
        Category("Technology Quiz", "Challenge your tech skills!", R.drawable.carrot)
    )

    // Every card is composed at once inside a plain Column, and the Column has no scroll modifier
    // of its own.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Latest Quizzes",
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        // Display list of categories
        categories.forEach { category ->
            CategoryCard(category)
        }
    }
}

@Composable
fun CategoryCard(category: Category) {
    // Padding comes before shadow and background, so the 12dp bottom gap between cards stays
    // outside each card's white surface.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .shadow(
                elevation = 0.dp,
                shape = MaterialTheme.shapes.medium
            ),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = Color.White
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colors, and a null contentDescription
            // marks the image as decorative. The 48dp box minus 8dp padding on each side leaves
            // 32dp for the image.
            Icon(
                painter = painterResource(id = category.imageResId),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .padding(8.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column whatever width the image, spacer and arrow leave. This
            // keeps the arrow at the right edge, so long text is cut off rather than pushing the
            // arrow out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is limited to one line, and extra text ends in an ellipsis.
                Text(
                    text = category.name,
                    style = MaterialTheme.typography.h6,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(6.dp))
                // copy changes only the color of the body2 style, and the description is cut to at
                // most two lines.
                Text(
                    text = category.description,
                    style = MaterialTheme.typography.body2.copy(color = Color.Gray),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The grey tint replaces the drawable's own colors, and the "Navigate" label is what
            // accessibility services read for the arrow.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "Navigate",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF979393)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCategoryList() {
    // Renders the full sample list on a white background.
    CategoryList()
}
