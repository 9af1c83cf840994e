/*
 * Scheduler contract: a ListResponse source from observePlayer, prepare taking a Context and a
 * long that may throw UpdateException, and a Calendar.
 */
package com.telvovia.daltania.model;

import android.content.Context;

import com.telvovia.daltania.net.response.ListResponse;
import com.telvovia.daltania.model.exceptions.UpdateException;

import java.util.Calendar;

public interface PlaybackScheduler {
    b.b.k<ListResponse> observePlayer();

    void prepare(Context context, long value) throws UpdateException;

    Calendar getCalendar();
}
