/*
 * Wraps the list of personality questions, reusing the quiz feature's question model.
 */
package com.quarozo.upscquiz.features.home.data

import com.quarozo.upscquiz.features.quiz.data.PersonalityQuestionModel

data class GetPersonalityResponseData(
    val list: List<PersonalityQuestionModel>
)
