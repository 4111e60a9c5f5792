/*
 * Holds one article record, linked to a category by categoryId, with numeric creation and update
 * timestamps.
 */
package com.quarozo.upscquiz.features.home.data

data class Article(
    val _id: String,
    val categoryId: String,
    val title: String,
    val description: String,
    val imageURL: String,
    val sourceURL: String,
    val createdAt: Long,
    val updatedAt: Long
)
