package com.telvovia.daltania.activities;

final class ActivityFunction implements com.a.a.a.c_2 {
  private final MainActivity activity;

  ActivityFunction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object a(Object value) {
    try {
      // The input value is ignored. Each call asks the activity again.
      return this.activity.getNewerUpdates();
    } catch (Throwable throwable) {
      // rethrow never returns; the throw only tells the compiler that this path ends. Checked
      // exceptions pass through without wrapping.
      throw rethrow(throwable);
    }
  }

  // Rethrows the exception unchanged, also where it is a checked one.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
