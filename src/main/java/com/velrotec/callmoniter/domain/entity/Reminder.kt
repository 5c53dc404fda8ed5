package com.velrotec.callmoniter.domain.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One reminder of the after-call screen, stored per caller number. With id left at 0, Room assigns
 * the key on insert.
 */
@Entity(tableName = "reminder")
data class Reminder(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var title: String? = null,
    var time: Long = 0L,
    var color: Int = 0,
    var mobileNumber: String? = null
)
