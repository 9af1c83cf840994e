/*
 * Dialog button handler that calls a() on the disposable it holds and then dismisses the clicked
 * dialog.
 */
package com.telvovia.daltania.migration;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    private final b.b.b.b_2 disposable;

    CancelClickListener(b.b.b.b_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        disposable.a();
        dialog.dismiss();
    }
}
