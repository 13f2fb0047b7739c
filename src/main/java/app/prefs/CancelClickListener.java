/*
 * Dialog button listener that only dismisses its dialog; it keeps no state, so one shared INSTANCE
 * serves every caller.
 */
package app.prefs;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
