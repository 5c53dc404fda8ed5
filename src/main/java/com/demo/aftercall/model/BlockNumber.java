package com.demo.aftercall.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A blocked caller, table blockNumber. The number is stored in the mobileNumber column; the
 * after-call sheet reaches it as number.
 */
@Entity(tableName = "blockNumber")
public class BlockNumber {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String mobileNumber;

    public String getNumber() {
        return mobileNumber;
    }

    public void setNumber(String number) {
        this.mobileNumber = number;
    }
}
