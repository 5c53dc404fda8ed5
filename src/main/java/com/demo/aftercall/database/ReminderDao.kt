package com.demo.aftercall.database

import androidx.room.Dao
import androidx.room.Insert
import com.demo.aftercall.model.Reminder

@Dao
interface ReminderDao {
    /**
     * Returns the new row id, which also serves as the reminder's alarm request code.
     */
    @Insert
    fun insert(reminder: Reminder): Long
}
