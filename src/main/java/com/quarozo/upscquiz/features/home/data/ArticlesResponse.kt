/*
 * Pairs a status code and message with one page of article data.
 */
package com.quarozo.upscquiz.features.home.data

data class ArticlesResponse(
    val status: Int,
    val message: String,
    val data: ArticleData
)
