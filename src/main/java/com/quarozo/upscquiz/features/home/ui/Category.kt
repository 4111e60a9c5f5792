/*
 * Describes one quiz category with a name, a description and a drawable image.
 */
package com.quarozo.upscquiz.features.home.ui

data class Category(val name: String, val description: String, val imageResId: Int)
