/*
 * Holds a package-name string constant as a top-level value.
 */
package com.quarozo.upscquiz.features.common.components

const val packageName:String = "com.iqonic.prokitjetpack"
