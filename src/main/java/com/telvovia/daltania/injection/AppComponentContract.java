package com.telvovia.daltania.injection;

/**
 * The player component: makes one ActivityComponent per activity module.
 */
public interface AppComponentContract {

    ActivityComponent newActivityComponent(ActivityModule activityModule);
}
