/*
 * Holds one personality record: its id, name, category and image URL.
 */
package com.quarozo.upscquiz.features.learning.viewmodel

data class Personality(val _id: String, val name:String, val category:String, val imageURL: String )
