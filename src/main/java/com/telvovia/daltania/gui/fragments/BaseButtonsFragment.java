/*
 * Base class for on-screen remote fragments. initControls sets up the toolbar and main menu, makes
 * this fragment the click listener for every remote button, and subscribes to player events. A
 * ButtonMap turns each clicked view id into an Android key code, which onClick sends to the
 * WebViewManager input handler. The switch-to-touch button instead runs SwitchToTouchCallback,
 * which changes the controls mode and returns -1 so that no key is sent. Player event types go to
 * the subclass's PlayPauseIconProvider; subclasses supply the binding and toolbar, and k()
 * releases the subscription.
 */
package com.telvovia.daltania.gui.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.gui.MainMenuListener;
import com.telvovia.daltania.gui.PopupButtonsController;
import com.telvovia.daltania.gui.buttons.ButtonMap;
import com.telvovia.daltania.gui.fragments.playback.PlayPauseIconProvider;
import com.telvovia.daltania.listeners.PlaybackListener;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.player.api.PlayerEvent;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webview.WebViewManager;

public abstract class BaseButtonsFragment extends Fragment implements View.OnClickListener, PlaybackListener {


	/**
	 * bindButtons fills this map. A second fill throws at the first duplicate id, so initControls
	 * must run only once per instance.
	 */
	private ButtonMap<Integer, Integer> buttonMap = new ButtonMap<>();
	protected Toolbar toolbar;
	private MainMenuListener menuHandler;

	private Boolean touchMode;

	private b.b.b.b_2 subscription = null;


	protected abstract PlayPauseIconProvider getButtonsHandler();

	protected abstract android.databinding.i getBinding();


	public final Toolbar getToolbar() {
		return this.toolbar;
	}

	/**
	 * Assigns the {@link Toolbar} from the fragment's binding to {@link #toolbar}.
	 */
	protected abstract void setupToolbar();

	public final MainMenuListener getMainMenu() {
		return menuHandler;
	}

	/**
	 * toolbar stays null until initControls has called setupToolbar, so an early call only logs.
	 */
	public final void showMenu() {
		if (this.toolbar != null) {
			this.toolbar.d();
			PopupButtonsController.getInstance().scheduleHideDefault();
		} else {
			h.a.a_2.a("Cannot show menu, toolbar doesn't exist!", new Object[0]);
		}
	}

	/**
	 * Every id in the array must exist in the given view, because the listener is set on the
	 * findViewById result. Ids not put in the map fall back to the default 0.
	 */
	private void bindButtons(View view) {

		int[] ids = {
				R.id.btn_ok,
				R.id.btn_left,
				R.id.btn_right,
				R.id.btn_up,
				R.id.btn_down,
				R.id.btn_channel_plus,
				R.id.btn_channel_minus,
				R.id.btn_PgUp,
				R.id.btn_PgDown,
				R.id.btn_play_pause,
				R.id.btn_backward,
				R.id.btn_forward,
				R.id.btn_back,
				R.id.btn_volume_up,
				R.id.btn_volume_down,
				R.id.btn_red,
				R.id.btn_green,
				R.id.btn_yellow,
				R.id.btn_blue,
				R.id.switch_to_touch
		};

		for (int id : ids) {
			view.findViewById(id).setOnClickListener(this);
		}

		this.buttonMap.setDefault(0);

		this.buttonMap.put(R.id.btn_ok, KeyEvent.KEYCODE_DPAD_CENTER);
		this.buttonMap.put(R.id.btn_left, KeyEvent.KEYCODE_DPAD_LEFT);
		this.buttonMap.put(R.id.btn_right, KeyEvent.KEYCODE_DPAD_RIGHT);
		this.buttonMap.put(R.id.btn_up, KeyEvent.KEYCODE_DPAD_UP);
		this.buttonMap.put(R.id.btn_down, KeyEvent.KEYCODE_DPAD_DOWN);
		this.buttonMap.put(R.id.btn_channel_plus, KeyEvent.KEYCODE_CHANNEL_UP);
		this.buttonMap.put(R.id.btn_channel_minus, KeyEvent.KEYCODE_CHANNEL_DOWN);
		this.buttonMap.put(R.id.btn_PgUp, KeyEvent.KEYCODE_PAGE_UP);
		this.buttonMap.put(R.id.btn_PgDown, KeyEvent.KEYCODE_PAGE_DOWN);

		this.buttonMap.put(R.id.btn_red, KeyEvent.KEYCODE_PROG_RED);
		this.buttonMap.put(R.id.btn_green, KeyEvent.KEYCODE_PROG_GREEN);
		this.buttonMap.put(R.id.btn_yellow, KeyEvent.KEYCODE_PROG_YELLOW);
		this.buttonMap.put(R.id.btn_blue, KeyEvent.KEYCODE_PROG_BLUE);

		this.buttonMap.put(R.id.btn_play_pause, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		this.buttonMap.put(R.id.btn_backward, KeyEvent.KEYCODE_MEDIA_REWIND);
		this.buttonMap.put(R.id.btn_forward, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
		this.buttonMap.put(R.id.btn_back, KeyEvent.KEYCODE_HOME);

		this.buttonMap.put(R.id.btn_volume_up, KeyEvent.KEYCODE_VOLUME_UP);
		this.buttonMap.put(R.id.btn_volume_down, KeyEvent.KEYCODE_VOLUME_DOWN);

		// This entry holds a callback rather than a key code, so each click on switch_to_touch
		// runs SwitchToTouchCallback.
		this.buttonMap.put(R.id.switch_to_touch , new SwitchToTouchCallback(this));
	}


	@Override
	public final void initControls() {

		// This must come first, because the following lines use toolbar and only setupToolbar
		// assigns it.
		setupToolbar();

		this.toolbar.setLogo(R.drawable.app_logo);
		this.toolbar.setTitle(b(R.string.app_name) + " (iMedia V 1.1.9)");
		this.toolbar.a(R.menu.main_menu);

		Menu menu = this.toolbar.getMenu();

		// The menu handler needs the hosting activity to be a MainActivity; the cast fails
		// otherwise.
		this.menuHandler = new MainMenuListener((MainActivity) t(), menu);

		this.toolbar.setOnMenuItemClickListener(this.menuHandler);

		this.touchMode = Helpers.hasSoftwareNavigation(t().getWindowManager());

		// In ScreenButtonsFragment this is the same View its onCreateView returns, so the buttons
		// are looked up in that inflated layout.
		bindButtons(getBinding().e());

		if (this.touchMode.booleanValue()) {
			float density = v().getDisplayMetrics().density;
			int toolbarHeight = (int) ((48.0f * density) + 0.5d);
			Helpers.getPlatformType(s());
		}

		// Each PlayerEvent is turned into its code by getType and passed to the buttons handler.
		// The result is stored so k() can release it.
		this.subscription = Engine.getInstance().getEvents().a(b.b.a.b.a_2.a()).b(PlayerEvent::getType).e(integer -> getButtonsHandler().setState(integer));
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void h() {
		super.h();
	}

	@Override
	public void onClick(View view) {

		// Buttons with their own callback return -1 and send no key code
		Integer num = this.buttonMap.get(view.getId());
		// An id with no map entry gets the default 0, which is not -1, so key code 0 is
		// dispatched.
		if (num != -1) {
			WebViewManager.getInstance().observeInputHandler().a(listener -> {
				listener.dispatchKeyAction(num);
			});
		}
	}

	@Override
	public void k() {
		super.k();

		// subscription is null if initControls never ran.
		if (this.subscription != null) {

			this.subscription.a();
		}

		getBinding().d();
	}
}
