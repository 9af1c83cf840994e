/*
 * Turns touch gestures on a view into remote-control key presses. onTouch feeds each event to a
 * GestureDetector whose SwipeListener adds scroll distance to pathX and pathY. It sends one D-pad
 * key per full stepWidth or stepHeight of travel and keeps the remainder for the next scroll
 * event. A double tap sends key code 23, which is KeyEvent.KEYCODE_DPAD_CENTER. Every key goes
 * through dispatchKey to remoteActions, so that field must be set before any gesture arrives.
 */
package com.telvovia.daltania.gui;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.logging.Logger;

public class GestureController implements View.OnTouchListener {
  private static final Logger log = Logger.forClass(GestureController.class);
  public static final String TAG = GestureController.class.getName();

  private final GestureDetector detector;
  /**
   * Scroll distance gathered since the last down event that has not yet produced a key; onDown
   * resets both values.
   */
  private double pathX;
  private double pathY;

  /**
   * Pixels of scroll per emitted key; both default to 100.
   */
  protected int stepWidth;
  protected int stepHeight;
  WebViewHost remoteActions;

  public GestureController() {
    this.detector = new GestureDetector(new GestureController.SwipeListener());
    this.pathX = 0.0D;
    this.pathY = 0.0D;
    this.stepWidth = 100;
    this.stepHeight = 100;
    android.a.b.a_2.a_3.p().inject(this);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return this.detector.onTouchEvent(event);
  }

  /**
   * Passes the key code to the handler that observeInputHandler of remoteActions supplies.
   */
  public final void dispatchKey(int code) {
    // Keys go through observeInputHandler, while the menu's STB buttons use observeTopTab.
    this.remoteActions.observeInputHandler().a(handler -> {
      handler.dispatchKeyAction(code);
    });
  }

  public static void onTapConfirmed() {
  }

  final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
    private GestureController owner;

    private SwipeListener() {
      super();
      this.owner = GestureController.this;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
      // Each new touch starts a fresh path, so leftover distance from an earlier swipe never adds
      // to this one. Returning true makes onTouch consume the down event, so the view keeps
      // receiving the rest of the gesture.
      this.owner.pathX = 0.0D;
      this.owner.pathY = 0.0D;
      Logger logger = log;
      return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
      Logger logger = log;
      return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
      GestureController.onTapConfirmed();
      return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
      this.owner.dispatchKey(23);
      return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

      // The detector reports distance as previous minus current position, so a finger moving right
      // gives a negative distanceX.
      this.owner.pathX += (double) distanceX;
      this.owner.pathY += (double) distanceY;
      // Example: pathX of 250 with stepWidth 100 gives 2 steps and two LEFT keys, and 50 is kept.
      // A pathX of -250 truncates to -2 and gives two RIGHT keys, and -50 is kept.
      int numOfStepsX = Math.abs((int) (this.owner.pathX / (double) this.owner.stepWidth));

      int shiftX;
      for (shiftX = 0; shiftX < numOfStepsX; ++shiftX) {
        if (this.owner.pathX > 0.0D) {
          this.owner.dispatchKey(KeyEvent.KEYCODE_DPAD_LEFT);
        } else {
          this.owner.dispatchKey(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
      }

      // shiftX now holds the distance consumed by the keys just sent, which is taken off the path
      // below.
      shiftX = numOfStepsX * this.owner.stepWidth;
      if (numOfStepsX > 0) {
        String.format("[SWIPE %s] steps: %d, path: %f, diff: %d", "X", numOfStepsX, this.owner.pathX, shiftX);
      }

      // keep the remainder that did not make a full step
      if (this.owner.pathX > 0.0D) {
        this.owner.pathX = this.owner.pathX - (double) shiftX;
      } else {
        this.owner.pathX = (double) shiftX + this.owner.pathX;
      }

      // The vertical axis repeats the same scheme with stepHeight: a positive pathY, from a finger
      // moving up, sends UP keys.
      int numOfStepsY = Math.abs((int) (this.owner.pathY / (double) this.owner.stepHeight));

      int shiftY;
      for (shiftY = 0; shiftY < numOfStepsY; ++shiftY) {
        if (this.owner.pathY > 0.0D) {
          this.owner.dispatchKey(KeyEvent.KEYCODE_DPAD_UP);
        } else {
          this.owner.dispatchKey(KeyEvent.KEYCODE_DPAD_DOWN);
        }
      }

      shiftY = numOfStepsY * this.owner.stepHeight;
      if (numOfStepsY > 0) {
        String.format("[SWIPE %s] steps: %d, path: %f, diff: %d", "Y", numOfStepsY, this.owner.pathY, shiftY);
      }

      if (this.owner.pathY > 0.0D) {
        this.owner.pathY = this.owner.pathY - (double) shiftY;
      } else {
        this.owner.pathY = (double) shiftY + this.owner.pathY;
      }

      // Returning false makes onTouch report move events as unhandled, even though keys may
      // already have been sent.
      return false;
    }
  }
}
