// Stand-in for the support library's AppCompatActivity (the app uses a framework theme and its own Toolbar).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
