/*
 * Holds one multiple-choice question with an image, whose correct answer is given as an option's
 * text.
 */
package com.quarozo.upscquiz.features.quiz.data

import com.google.errorprone.annotations.Keep

@Keep
data class PersonalityQuestionModel(
    val _id: String,
    val question: String,
    val options: List<String>,
    val correctOption: String,
    val imageURL: String
)
