package com.telvovia.daltania.activities;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.ActivityStalkerLoginBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webview.WebViewManager;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Login form for a Stalker portal whose profile reply asked for authorization (status 2). The
 * extras are the URL of that request ("url") and its headers as JSON ("headers"); the credentials
 * go to the same portal as a do_auth request with those headers, and a success reloads the portal
 * page.
 */
public class StalkerLoginActivity extends Activity {

    private ActivityStalkerLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityStalkerLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_stalker_login);
        binding.btnOk.setOnClickListener(new StalkerLoginSubmitListener(this));
        binding.showPasswordCheckbox.setOnClickListener(new StalkerLoginClickListener(this));
        binding.btnCancel.setOnClickListener(new StalkerLoginCloseListener(this));
    }

    /**
     * Shows the password in clear text while the checkbox is checked.
     */
    final void onLoginClick() {
        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | (binding.showPasswordCheckbox.isChecked()
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    /**
     * Sends the credentials off the main thread; the answer comes back on it.
     */
    final void onSubmitClick() {
        final String login = binding.editName.getText().toString();
        final String password = binding.editPassword.getText().toString();
        binding.errorText.setText("");
        new Thread(() -> {
            String error;
            try {
                error = authorize(login, password) ? null : getString(R.string.stalker_login_failed);
            } catch (IOException | RuntimeException e) {
                h.a.a_2.b(e);
                error = String.valueOf(e.getMessage());
            }
            final String result = error;
            runOnUiThread(() -> onAuthResult(result));
        }).start();
    }

    private void onAuthResult(String error) {
        if (error != null) {
            binding.errorText.setText(error);
            return;
        }
        WebViewManager.getInstance().observeTopTab().a((com.a.a.a.b_2<PlayerView>) view -> view.loadUrl(view.getUrl()));
        finish();
    }

    /**
     * do_auth on the portal's load.php: its reply {"js": true} accepts the login.
     */
    private boolean authorize(String login, String password) throws IOException {
        String url = getIntent().getStringExtra("url");
        int query = url.indexOf('?');
        d.aa.a_2 request = new d.aa.a_2().a((query < 0 ? url : url.substring(0, query))
                + "?type=stb&action=do_auth&login=" + URLEncoder.encode(login, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8") + "&JsHttpRequest=1-xml");
        JsonArray headers = JsonParser.parseString(getIntent().getStringExtra("headers")).getAsJsonObject().getAsJsonArray("namesAndValues");
        for (int i = 0; i + 1 < headers.size(); i += 2) {
            request.b(headers.get(i).getAsString(), headers.get(i + 1).getAsString());
        }
        d.ac response = new d.x().a(request.a()).b();
        if (!response.c()) {
            response.close();
            return false;
        }
        JsonElement js = JsonParser.parseString(response.g().e()).getAsJsonObject().get("js");
        return js != null && js.isJsonPrimitive() && js.getAsBoolean();
    }
}
