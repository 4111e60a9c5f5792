/*
 * Holds a fact to be dated, with candidate years as options and the right year as the answer.
 */
package com.quarozo.upscquiz.features.quiz.data

import com.google.errorprone.annotations.Keep

@Keep
data class YearQuestionModel(
    val _id: String,
    val fact: String,
    val options: List<Int>,
    val answer: Int
)
