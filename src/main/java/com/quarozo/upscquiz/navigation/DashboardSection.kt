/*
 * Each section pairs its normal drawable with one shown when selected, and BottomBar uses the enum
 * name as the label text.
 */
package com.quarozo.upscquiz.navigation

import com.quarozo.upscquiz.R

enum class DashboardSection(val icon:Int,val selectedIcon:Int){
    Calendar(R.drawable.calendar_unselected_1,R.drawable.calendar_selected_1),
    Chatbot(R.drawable.chat_unselected_2,R.drawable.chat_selected_2),
    Home(R.drawable.house,R.drawable.home),
    Wellness(R.drawable.lotus_unselected_1,R.drawable.lotus_selected_1),
    Profile(R.drawable.user,R.drawable.ic_person_selected)
}
