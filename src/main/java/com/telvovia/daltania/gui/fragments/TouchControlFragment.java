/*
 * Touch-control fragment. onCreateView inflates the layout, sends touches on its root view to a
 * GestureController, and makes the switch button set controls mode 0. After that, the
 * PlaybackListener methods only change rootContainer: reset hides it, show reveals it, and
 * onControlsShown raises and focuses it. Each does this by handing rootContainer to com.a.a.c_2.b
 * and passing a lambda to its a. prepareControls, initControls and onClick do nothing here.
 */
package com.telvovia.daltania.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.gui.GestureController;
import com.telvovia.daltania.listeners.PlaybackListener;
import com.daltania.databinding.TouchControlFragmentBinding;

public class TouchControlFragment extends Fragment implements View.OnClickListener, PlaybackListener {


	private TouchControlFragmentBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = (TouchControlFragmentBinding) android.databinding.c_2.a(inflater, R.layout.touch_control_fragment, container);

		this.binding.e().setOnTouchListener(new GestureController());
		this.binding.switchToTouchButton.setOnClickListener(new TouchClickListener(this));

		return this.binding.e();
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public final void resetControls() {
		com.a.a.c_2.b(this.binding.rootContainer).a(layout -> {
			// INVISIBLE keeps the container's layout space while it is hidden.
			layout.setVisibility(View.INVISIBLE);
		});
	}


	@Override
	public final void showControls() {
		com.a.a.c_2.b(this.binding.rootContainer).a(layout -> {
			layout.setVisibility(View.VISIBLE);
		});
	}

	@Override
	public final void onControlsShown() {
		com.a.a.c_2.b(this.binding.rootContainer).a(layout -> {
			layout.bringToFront();
			layout.requestFocus();
		});
	}

	@Override
	public final void prepareControls() {
	}

	@Override
	public final void initControls() {
	}

	@Override
	public void k() {
		super.k();

	}

}
