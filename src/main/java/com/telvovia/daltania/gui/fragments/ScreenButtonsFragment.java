/*
 * Screen-button variant of BaseButtonsFragment backed by a data-binding layout. onCreateView
 * creates the binding and its PlayPauseIconProvider, which getButtonsHandler later returns to the
 * base class's event subscription. Every other method reads the binding, so none of them may run
 * before onCreateView. showControls and resetControls switch the visibility of rootLayout.
 */
package com.telvovia.daltania.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovia.daltania.gui.fragments.playback.PlayPauseIconProvider;
import com.daltania.databinding.FragmentScreenButtonsBinding;

public class ScreenButtonsFragment extends BaseButtonsFragment {

	private FragmentScreenButtonsBinding binding;

	@Override
	public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

		this.binding = FragmentScreenButtonsBinding.inflate(layoutInflater, viewGroup);
		PlayPauseIconProvider playPauseIconProvider = new PlayPauseIconProvider(s());
		this.binding.setController(playPauseIconProvider);
		this.binding.popupButtons.setPadding(0, 0, 0, 0);
		return this.binding.e();
	}

	@Override
	public final void resetControls() {
		// INVISIBLE hides the controls but keeps their layout space, unlike GONE.
		this.binding.rootLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onControlsShown() {
		// Raises the view returned by onCreateView to the front, then moves focus to rootLayout.
		this.binding.e().bringToFront();
		this.binding.rootLayout.requestFocus();
	}

	@Override
	public final void showControls() {
		this.binding.rootLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void prepareControls() {
		// Only the popup buttons are shown here. rootLayout visibility is left to showControls and
		// resetControls.
		this.binding.popupButtons.setVisibility(View.VISIBLE);
	}


	@Override
	protected final void setupToolbar() {
		// Needs binding from onCreateView. The base class calls this first in initControls.
		this.toolbar = this.binding.toolbar.toolbar;
	}


	@Override
	protected final PlayPauseIconProvider getButtonsHandler() {
		return this.binding.getController();
	}

	@Override
	protected final android.databinding.i getBinding() {
		return this.binding;
	}
}
