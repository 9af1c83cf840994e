/*
 * Concrete splash screen built on a data-binding layout. onCreateView inflates the layout and
 * attaches a fresh SplashViewModel, and showLoading, hideLoading and showMessage write the loading
 * flag and status text into that model. The binding is set only in onCreateView, so those three
 * methods must not run before it.
 */
package com.telvovia.daltania.gui.splashscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltania.databinding.FragmentSplashScreenDefaultBinding;

public class SplashScreenFragment extends AbstractSplashFragment {

  private FragmentSplashScreenDefaultBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = FragmentSplashScreenDefaultBinding.inflate(inflater, container);
    binding.setSplashScreen(new SplashViewModel());
    return binding.getRoot();
  }

  @Override
  public void k() {
    // The parent's k(), which calls subscription.a() and then super.k(), runs before the binding
    // is unbound.
    super.k();
    binding.unbind();
  }

  @Override
  public final void showLoading() {
    binding.getSplashScreen().setLoading(true);
  }

  @Override
  public final void hideLoading() {
    binding.getSplashScreen().setLoading(false);
  }

  @Override
  public final void showMessage(final String message) {
    binding.getSplashScreen().setStatus(message);
  }
}
