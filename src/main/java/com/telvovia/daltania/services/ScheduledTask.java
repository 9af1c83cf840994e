/*
 * Abstract base for runnable tasks that can be stored with Java serialization or Gson. Each task
 * holds a type and start and end times. The Timer is transient, so a stored copy does not keep it.
 */
package com.telvovia.daltania.services;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Timer;

public abstract class ScheduledTask implements Serializable, Runnable {

    transient Timer timer;

    public enum TaskType {

        RECORD;

        private int value = 0;
    }
    /** Task type. */
    TaskType type;
    /** The start time. */
    @SerializedName("startTime")
    public long startTime;
    /** The end time. */
    @SerializedName("endTime")
    public long endTime;

}
