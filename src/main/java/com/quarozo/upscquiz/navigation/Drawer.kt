/*
 * A drawer menu entry is a label plus a drawable resource, and the companion object holds a fixed
 * list of four such entries.
 */
package com.quarozo.upscquiz.navigation

import com.quarozo.upscquiz.R

data class Drawer(val name : String, val resId : Int){
    companion object{
        val values = listOf(Drawer("My profile",
                R.drawable.ic_profile),
            Drawer("Settings",
                R.drawable.ic_settings),
            Drawer("Help",
                R.drawable.ic_chat),
            Drawer("Privacy policy",
                R.drawable.ic_paper))
    }
}
