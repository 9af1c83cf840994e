/*
 * Gives page scripts a firmware update flow whose progress is counted by calls, not measured.
 * startCheck reads an image header from a URL on an AsyncTask into imageInfo, and startUpdate
 * switches to the updating state and copies that header into the portal store. Each getPercents
 * call then advances progress by 20. status is volatile because the fetch task writes it from its
 * background thread while script calls read it.
 */
package com.telvovia.daltania.jsapi;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.stb.TunerHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class FirmwareUpdateBridge extends TunerHelper {

  /**
   * 0 before any check. 2 after startCheck, until getStatusStr reports the finished check once. 1
   * after that report or after startUpdate.
   */
  private int fwupdState = 0;
  private int fwupdPercents = 0;
  /**
   * Starts at 0x15, which the fetch task also sets on success. startCheck and the task set 0x17, a
   * failed fetch sets 0x1B, startUpdate sets 6 and reaching 100 percent sets 0x10.
   */
  private volatile int status = 0x15;
  private ImageInfo imageInfo = new ImageInfo();
  
  
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public FirmwareUpdateBridge(PlayerView playerView) {
    super(playerView);
  }

  @JavascriptInterface
  public String getStatusStr() {
    // State 0 returns the empty string. State 2 reports the finished check once and drops to 1, so
    // later calls report by percentage: 0 gives IDLE, 100 gives Finished and any other value gives
    // Updating.
    String statusStr = "";
    if (fwupdState == 0) {

    } else if (fwupdState == 2) {
      statusStr = "File check finished";
      fwupdState = 1;
    } else if (fwupdState == 1) {
      switch (fwupdPercents) {
        case 0:
          statusStr = "IDLE";
          break;
        case 100:
          statusStr = "Finished";
          break;
        default:
          statusStr = "Updating...";
      }
    }
    return statusStr;
  }

  @JavascriptInterface
  public int getStatus() {
    return status;
  }

  @JavascriptInterface
  public int getPercents() {
    // Returns the value from before the step. After startUpdate the calls return 20, 40, 60, 80
    // and then 100. The fourth call already reaches 100 and shows the view, and every later call
    // sets 0x10 and posts the show again.
    int percentVal = fwupdPercents;
    if (fwupdPercents < 100) {
      fwupdPercents += 20;
    }

    if (fwupdPercents == 100) {
      status = 0x10;
      // The box restarts into the portal once updated. JavaScript interface calls arrive off the
      // main thread, so the portal is reloaded on it instead.
      Helpers.runOnMainThread(getContext(), () -> {
        webView.show();
      });
    }
    return percentVal;
  }

  @JavascriptInterface
  public int getActiveBank() {
    // Asked of the device store like RDir; an unknown bank reads as 0.
    return getRdirStore().getInteger("GetCurrentBank");
  }

  @JavascriptInterface
  public int GetFlashBankCount() {
    // Reports the fixed value 2 through logStubReturn.
    return logStubReturn(2);
  }

  @JavascriptInterface
  public void startCheck(String url) {
    logStubCall(url);
    // State 2 makes the next getStatusStr report the finished check. The fetch runs on an
    // AsyncTask, so this call returns at once.
    fwupdState = 2;
    status = 0x17;

    new ImageFetchTask().execute(url);
  }

  @JavascriptInterface
  public String getImageVersionStr() {
    return logStubReturn(imageInfo.imageVersion);
  }

  @JavascriptInterface
  public String getImageDateStr() {
    return logStubReturn(imageInfo.imageDate);
  }

  @JavascriptInterface
  public String getImageDescStr() {
    return logStubReturn(imageInfo.imageDescription);
  }

  @JavascriptInterface
  public void startUpdate(int bankNumber, String imageSrc) {
    logStubCall(bankNumber, imageSrc);
    // Resetting to 20 makes getPercents count up from 20. The header is copied only when all three
    // fields were set by a fetch; otherwise nothing is stored.
    fwupdState = 1;
    status = 6;
    fwupdPercents = 20;

    if (imageInfo.imageVersion != null
        && imageInfo.imageDescription != null
        && imageInfo.imageDate != null) {
      getPortalStore().setString("image_version", imageInfo.imageVersion);
      getPortalStore().setString("image_description", imageInfo.imageDescription);
      getPortalStore().setString("image_date", imageInfo.imageDate);
    }
  }

  @JavascriptInterface
  public void startAutoUpdate(String url, boolean isForce) {
    logStubCall(url, isForce);
  }

  @JavascriptInterface
  public void eventProgress() {
    logStubCall();
  }

  @JavascriptInterface
  public void eventStateChanged() {
    logStubCall();
  }

  final class ImageFetchTask extends AsyncTask<String, String, String> {

    private FirmwareUpdateBridge owner;

    private ImageFetchTask() {
      this.owner = FirmwareUpdateBridge.this;
    }

    @Override
    protected final String doInBackground(String[] params) {
      return this.fetchImageInfo(params);
    }

    /**
     * Reads until end of stream or a line starting with "Start data...". The text after each known
     * prefix is taken, with the substring offset equal to the prefix length: "Date: X" yields "
     * X", leading space kept. A repeated prefix overwrites the earlier value.
     */
    private String fetchImageInfo(String... urls) {
      try {
        owner.status = 0x17;
        URLConnection conn = new URL(urls[0]).openConnection();
        conn.connect();
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(conn.getInputStream()));
        try {
          String imageDataLine;
          while ((imageDataLine = reader.readLine()) != null) {
            if (imageDataLine.startsWith("Date:")) {
              owner.imageInfo.imageDate = imageDataLine.substring(5);
            } else if (imageDataLine.startsWith("Image Version:")) {
              owner.imageInfo.imageVersion = imageDataLine.substring(14);
            } else if (imageDataLine.startsWith("Image Description:")) {
              owner.imageInfo.imageDescription = imageDataLine.substring(18);
            } else if (imageDataLine.startsWith("Start data...")) {
              break;
            }
          }
        } finally {
          // The finally block closes the reader even when reading a line throws, before the outer
          // catch sets 0x1B.
          reader.close();
        }

        owner.status = 0x15;
        return "";
      } catch (Exception e) {
        // Any failure, such as a bad URL or a read error, is logged and sets 0x1B. Fields parsed
        // before the failure stay set.
        h.a.a_2.b(e);
        owner.status = 0x1B;
      }

      return "";
    }

  }
  
  /**
   * Holds the parsed header values. Each stays null until its line is read and is not cleared
   * between checks.
   */
  static final class ImageInfo {
    String imageVersion;
    String imageDescription;
    String imageDate;
  }

}
