package com.quarozo.upscquiz.features.quiz.data

import com.google.errorprone.annotations.Keep

/**
 * This is the item type of LearningViewModel.yearFacts, requested ten per page.
 */
@Keep
data class YearModel(
    val _id: String,
    val fact: String,
    val year: Int
)
