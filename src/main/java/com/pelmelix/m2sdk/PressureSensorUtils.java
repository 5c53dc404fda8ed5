/*
 * Reports whether a default barometric pressure sensor exists. SensorManager's getDefaultSensor
 * returns null when the device has none.
 */
package com.pelmelix.m2sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Small sensor utility checks.
 */
public abstract class PressureSensorUtils {
    public static final boolean hasPressureSensor(Context context) {
        return ((SensorManager) context.getSystemService("sensor")).getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
    }
}
