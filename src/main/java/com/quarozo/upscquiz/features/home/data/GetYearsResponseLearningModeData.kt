/*
 * Carries the facts list of YearModel items nested inside GetYearsResponseLearningMode.
 */
package com.quarozo.upscquiz.features.home.data

import com.quarozo.upscquiz.features.quiz.data.YearModel

data class GetYearsResponseLearningModeData(
    val facts: List<YearModel>
)
