/*
 * Moves the page's layer above or below the video when page JavaScript asks. Raising the top view
 * mutes the host, and raising the container view unmutes it. Every move is posted to the main
 * looper, because JavaScript interface calls arrive off the UI thread, and each call returns true
 * before its post has run.
 */
package com.telvovia.daltania.jsapi;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;

public class LayerBridge extends LayerBridge2 {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public LayerBridge(PlayerView host) {
		super(host);
	}

	@Override
	@JavascriptInterface
	public int GETTER_id() {
		return logStubReturn(0);
	}

	@Override
	@JavascriptInterface
	public int GETTER_type() {
		return logStubReturn(2);
	}

	@Override
	@JavascriptInterface
	public boolean moveUp() {
		logStubCall();
		handler.post(() -> {
			runtime.getTopView().a(View::bringToFront);
			getHost().setMuted(true);
		});
		return true;
	}

	@Override
	@JavascriptInterface
	public boolean moveDown() {
		logStubCall();
		handler.post(() -> {
			runtime.getContainerView().a(View::bringToFront);
			getHost().setMuted(false);
		});
		return true;
	}

	@Override
	@JavascriptInterface
	public boolean moveTop() {
		// moveTop repeats moveUp's steps, and moveBottom repeats moveDown's.
		logStubCall();
		handler.post(() -> {
			runtime.getTopView().a(View::bringToFront);
			getHost().setMuted(true);
		});
		return true;
	}

	@Override
	@JavascriptInterface
	public boolean moveBottom() {
		logStubCall();
		handler.post(() -> {
			runtime.getContainerView().a(View::bringToFront);
			getHost().setMuted(false);
		});
		return true;
	}
}
