/*
 * An immutable value that pairs a year with a name.
 */
package com.quarozo.upscquiz.features.home.data

data class Event(val year: Int, val name: String)
