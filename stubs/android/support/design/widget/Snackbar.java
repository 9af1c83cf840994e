// Stand-in for the design library's Snackbar (obfuscated member names): a message bar with one action, shown for a time.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    private final ViewGroup parent;
    private final LinearLayout bar;
    private int duration = 2750;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(0xFFFFFFFF);
        message.setText(text);
        bar.addView(message);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** make, in the nearest FrameLayout at or above view */
    public static Snackbar a(View view, CharSequence text) {
        View v = view;
        // This stub stops at the nearest FrameLayout; the library keeps climbing to a
        // CoordinatorLayout or the content view and uses a nearer FrameLayout only as a fallback.
        while (!(v instanceof FrameLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return new Snackbar((ViewGroup) v, text);
    }

    /** setAction */
    public Snackbar a(CharSequence text, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            parent.removeView(bar);
        });
        bar.addView(action);
        return this;
    }

    /** getView */
    public View a() {
        return bar;
    }

    /** setDuration (ms) */
    public Snackbar a(int duration) {
        this.duration = duration;
        return this;
    }

    /** show */
    public void b() {
        parent.addView(bar);
        bar.postDelayed(() -> parent.removeView(bar), duration);
    }
}
