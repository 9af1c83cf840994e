/*
 * Click listener for the touch fragment's switch button; it sets MainActivity's controls mode to
 * 0, while SwitchToTouchCallback sets mode 1.
 */
package com.telvovia.daltania.gui.fragments;

import android.view.View;

import com.telvovia.daltania.activities.MainActivity;

final class TouchClickListener implements View.OnClickListener {

	private final TouchControlFragment fragment ;

	TouchClickListener(TouchControlFragment fragment) {
		this.fragment = fragment ;
	}

	@Override
	public final void onClick(View view) {
		((MainActivity) fragment.t()).setControlsMode(0);
	}

}
