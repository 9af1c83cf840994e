/*
 * Sits between the input method and the StbWebView's own input connection, passing most calls
 * through to the wrapped target. When the target is null, queries fall back to an empty value (""
 * text, 0 caps mode, a new ExtractedText) and edits report false, so callers get a defined answer
 * instead of an exception. Two calls add behaviour: commitText can also publish the first typed
 * character as the view title when the view's inputLocked is 1, and performEditorAction never
 * forwards but hides the soft keyboard instead.
 */
package com.telvovia.daltania.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.telvovia.daltania.webbridge.KeyEventData;

final class WebInputConnection extends InputConnectionWrapper
{
    /**
     * Must be non-null: commitText and performEditorAction use it directly for inputLocked,
     * setTitle, the window token and inputMethodManager.
     */
    private StbWebView webView;
    /**
     * The same object given to the superclass, kept here so each override can test it for null and
     * call it directly.
     */
    private InputConnection inputConnection;

    WebInputConnection(StbWebView webView, InputConnection target)
    {
        // Passing false makes the wrapper non-mutable, so setTarget may not replace the target
        // later.
        super(target, false);
        this.webView = webView;
        this.inputConnection = target;
    }

    @Override
    public final CharSequence getTextBeforeCursor(int n, int flags) {
        return inputConnection == null ? "" : inputConnection.getTextBeforeCursor(n, flags);
    }

    @Override
    public final CharSequence getTextAfterCursor(int n, int flags) {
        return inputConnection == null ? "" : inputConnection.getTextAfterCursor(n, flags);
    }

    @Override
    public final CharSequence getSelectedText(int flags) {
        CharSequence res = inputConnection == null ? "" : inputConnection.getSelectedText(flags);
        return res;
    }

    @Override
    public final int getCursorCapsMode(int reqModes) {
        return inputConnection == null ? 0 : inputConnection.getCursorCapsMode(reqModes);
    }

    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        // A fresh empty ExtractedText is returned rather than null when there is no target.
        return  inputConnection == null ? new ExtractedText() : inputConnection.getExtractedText(request, flags);
    }

    @Override
    public final boolean deleteSurroundingText(int numBeforeCursor, int numAfterCursor) {
        return inputConnection != null && inputConnection.deleteSurroundingText(numBeforeCursor, numAfterCursor);
    }

    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        return inputConnection != null && inputConnection.setComposingText(text, newCursorPosition);
    }

    @Override
    public final boolean setComposingRegion(int start, int end) {
        // Like the other edit methods, returns false when there is no target.
        return inputConnection != null && inputConnection.setComposingRegion(start, end);
    }

    @Override
    public final boolean finishComposingText() {
        return inputConnection != null && inputConnection.finishComposingText();
    }

    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        boolean committed = false;
        // With inputLocked set to 1, the first character is wrapped in a KeyEventData (e.g. 'a'
        // given as both values) and written to the view title, regardless of whether the commit
        // below succeeds.
        if (webView.inputLocked == 1 && text != null && text.length() > 0) {
            char ch = text.charAt(0);
            webView.setTitle(new KeyEventData(ch, ch).toString());
        }
        // A null text is neither committed nor shown as a title; the result then stays false.
        if (inputConnection != null && text != null) {
            try {
                committed = inputConnection.commitText(text, newCursorPosition);
            } catch (NullPointerException e) {
                // ignored, the commit is reported as failed
            }
        }
        return committed;
    }

    @Override
    public final boolean commitCompletion(CompletionInfo text) {
        return inputConnection != null && inputConnection.commitCompletion(text);
    }

    @Override
    public final boolean commitCorrection(CorrectionInfo correctionInfo) {
        return inputConnection != null && inputConnection.commitCorrection(correctionInfo);
    }

    @Override
    public final boolean setSelection(int start, int end) {
        return inputConnection != null && inputConnection.setSelection(start, end);
    }

    @Override
    public final boolean performEditorAction(int actionCode) {
        // Both branches hide the soft keyboard, so every action code, Previous included, closes
        // it; the action is never sent to the target and true is always returned.
        switch (actionCode)
        {
            case EditorInfo.IME_ACTION_PREVIOUS:
                webView.inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
                break;

            default:
                webView.inputMethodManager.hideSoftInputFromWindow(webView.getWindowToken(), 0);
                break;
        }

        return true;
    }

    @Override
    public final boolean performContextMenuAction(int id) {
        return inputConnection != null && inputConnection.performContextMenuAction(id);
    }

    @Override
    public final boolean beginBatchEdit() {
        return inputConnection != null && inputConnection.beginBatchEdit();
    }

    @Override
    public final boolean endBatchEdit() {
        return inputConnection != null && inputConnection.endBatchEdit();
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        // A null event is refused here with false instead of being passed on to the target.
        return inputConnection != null && event != null && inputConnection.sendKeyEvent(event);
    }

    @Override
    public final boolean clearMetaKeyStates(int states) {
        return inputConnection != null && inputConnection.clearMetaKeyStates(states);
    }

    @Override
    public final boolean reportFullscreenMode(boolean enabled) {
        return inputConnection != null && inputConnection.reportFullscreenMode(enabled);
    }

    @Override
    public final boolean performPrivateCommand(String action, Bundle data) {
        return inputConnection != null && inputConnection.performPrivateCommand(action, data);
    }
}
