/*
 * Holds the dashboard payload, which carries only a daily fact, and sits beside a set of top-level
 * image URL constants.
 */
package com.quarozo.upscquiz.features.home.data

data class DashboardData(
    val dailyFact: DailyFactData
)

/**
 * These compile-time string constants each hold an absolute HTTPS image address; being top-level,
 * they can be read from any code in this package or code that imports them.
 */
const val t1_ic_switzerland = "https://i.pinimg.com/originals/08/4e/dc/084edce0fbea1cc081b81ef413f5a2a2.jpg"
const val t1_ic_usa = "https://i.pinimg.com/originals/e9/16/1d/e9161dc16cbc4c3b1678dbcd4d73eef8.jpg"
const val t1_ic_peris = "https://images.unsplash.com/photo-1547999739-ec2c20b3534c?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MjF8fGVpZmZlbCUyMHRvd2VyfGVufDB8fDB8fA%3D%3D&ixlib=rb-1.2.1&w=1000&q=80"
const val t1_ic_london = "https://cdn.britannica.com/49/136849-050-6A33C899/Big-Ben-London.jpg"
const val t1_ic_malawi = "https://travelmail.in/wp-content/uploads/2021/03/pexels-godson-bright-962464.jpg"
const val t1_ic_canada = "https://cdn.pixabay.com/photo/2017/05/09/03/47/buildings-2297210__340.jpg"
const val t1_ic_bali = "https://images.squarespace-cdn.com/content/v1/5a028c7bbce1766d207a8a6f/1580590514923-O3AIG9VBYZXSY0FROW6I/sydney-opera-house"
/**
 * The value is split across two lines only for length; it is still one string.
 */
const val t1_ic_japan =
    "https://images.unsplash.com/photo-1492571350019-22de08371fd3?ixid=MnwxMjA3fDB8MHxzZWFyY2h8MXx8amFwYW5lc2UlMjBhcmNoaXRlY3R1cmV8ZW58MHx8MHx8&ixlib=rb-1.2.1&w=1000&q=80"
const val t1_ic_india = "https://pix10.agoda.net/geo/city/30381/1_30381_03.jpg?s=1920x822"
