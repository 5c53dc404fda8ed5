/*
 * Declares the Room database holding reminder and blocked-number rows and hands out one shared
 * instance, so every caller reaches both tables through the same open database and its two DAO
 * accessors.
 */
package com.demo.aftercall.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.demo.aftercall.model.BlockNumber
import com.demo.aftercall.model.Reminder

@Database(entities = [Reminder::class, BlockNumber::class], version = 1, exportSchema = false)
abstract class AfterCallDatabase : RoomDatabase() {

    abstract fun reminderDao(): ReminderDao
    abstract fun blockNumberDao(): BlockNumberDao

    companion object {
        @Volatile
        private var instance: AfterCallDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database exists, and
         * the second null check stops two threads that both saw null from building two databases.
         */
        fun getInstance(context: Context): AfterCallDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AfterCallDatabase::class.java, "aftercall_database")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build().also { instance = it }
        }
    }
}
