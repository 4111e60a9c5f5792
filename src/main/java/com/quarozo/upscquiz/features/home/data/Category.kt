/*
 * Holds a category's id, display name and image URL.
 */
package com.quarozo.upscquiz.features.home.data

data class Category(
    val _id: String,
    val name: String,
    val imageURL: String
)
