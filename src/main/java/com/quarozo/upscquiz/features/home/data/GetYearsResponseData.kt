/*
 * Carries the facts list of YearQuestionModel items nested inside GetYearsResponse.
 */
package com.quarozo.upscquiz.features.home.data

import com.quarozo.upscquiz.features.quiz.data.YearQuestionModel

data class GetYearsResponseData(
    val facts: List<YearQuestionModel>
)
