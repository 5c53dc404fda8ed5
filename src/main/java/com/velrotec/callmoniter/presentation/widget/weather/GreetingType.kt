/*
 * Lists the five greeting periods, each bundling a greeting string, a full image, a vector image
 * used for small layouts and a description string. GreetingManager picks one constant per call and
 * copies its message and both images into GreetingData, so adding a period means supplying all
 * four resources.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import com.velrotec.R

enum class GreetingType(
    val messageRes: Int,
    val imageRes: Int,
    val smallLayoutImageRes: Int, // Vector drawable for small layout
    val descriptionRes: Int
) {
    EARLY_MORNING(
        R.string.greeting_early_morning,
        R.drawable.ic_cdo_early_morning,
        R.drawable.ic_cdo_vector_early_morning,
        R.string.desc_early_morning
    ),
    MORNING(
        R.string.greeting_morning,
        R.drawable.ic_cdo_morning,
        R.drawable.ic_cdo_vector_morning,
        R.string.desc_morning
    ),
    AFTERNOON(
        R.string.greeting_afternoon,
        R.drawable.ic_cdo_afternoon,
        R.drawable.ic_cdo_vector_afternoon,
        R.string.desc_afternoon
    ),
    EVENING(
        R.string.greeting_evening,
        R.drawable.ic_cdo_evening,
        R.drawable.ic_cdo_vector_evening,
        R.string.desc_evening
    ),
    NIGHT(
        R.string.greeting_night,
        R.drawable.ic_cdo_night,
        R.drawable.ic_cdo_vector_night,
        R.string.desc_night
    )
}
