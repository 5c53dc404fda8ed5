/*
 * Room DAO for the reminder table: insert with replace, whole-row update, read all or filter by
 * mobileNumber, delete one by id or all. The calls are blocking, not suspend.
 */
package com.velrotec.callmoniter.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.velrotec.callmoniter.domain.entity.Reminder

@Dao
interface ReminderDao {
    /**
     * REPLACE deletes any row with a conflicting key before inserting, and the returned Long is
     * the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reminder: Reminder): Long

    @Update
    fun update(reminder: Reminder)

    @Query("SELECT * FROM reminder")
    fun getAllReminder(): List<Reminder>

    @Query("SELECT * FROM reminder WHERE mobileNumber = :mobileNumber")
    fun getReminderList(mobileNumber: String): List<Reminder>

    @Query("DELETE FROM reminder WHERE id = :id")
    fun deleteReminderById(id: Int)

    @Query("DELETE FROM reminder")
    fun clearAllReminder()
}
