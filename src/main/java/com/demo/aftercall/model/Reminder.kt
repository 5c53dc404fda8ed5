package com.demo.aftercall.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reminder to call back, set from the after-call sheet. With id left at 0, Room assigns the key
 * on insert.
 */
@Entity(tableName = "reminder")
class Reminder {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String? = null
    var time: Long = 0L
    var type: Int = 0
    var note: String? = null
}
