package com.demo.aftercall.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.demo.aftercall.model.BlockNumber

/**
 * Synchronous, like the receiver that reads it while the phone rings.
 */
@Dao
interface BlockNumberDao {
    @Query("SELECT * FROM blockNumber")
    fun getAll(): List<BlockNumber>

    @Insert
    fun insert(blockNumber: BlockNumber)

    @Query("DELETE FROM blockNumber WHERE id = :id")
    fun delete(id: Int)
}
