/*
 * Wraps one page of articles together with its page counters and item count.
 */
package com.quarozo.upscquiz.features.home.data

data class ArticleData(
    val totalPages: Int,
    val currentPage: Int,
    val count: Int,
    val list: List<Article>
)
