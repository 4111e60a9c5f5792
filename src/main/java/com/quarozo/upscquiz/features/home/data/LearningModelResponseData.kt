/*
 * Carries the list of Personality items nested inside LearningModelResponse.
 */
package com.quarozo.upscquiz.features.home.data

import com.quarozo.upscquiz.features.learning.viewmodel.Personality

data class LearningModelResponseData(
    val list: List<Personality>
)
