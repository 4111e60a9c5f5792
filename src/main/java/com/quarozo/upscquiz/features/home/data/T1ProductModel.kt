/*
 * Serializable, mutable item whose nullable fields default to null and favourite to false.
 */
package com.quarozo.upscquiz.features.home.data

import java.io.Serializable

data class T1ProductModel(
    var name: String? = null,
    var subValue: String? = null,
    var image: Int? = null,
    var favourite: Boolean = false
) : Serializable {

}
