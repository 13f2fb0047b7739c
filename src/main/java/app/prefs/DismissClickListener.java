/*
 * Stateless dialog click listener whose single shared INSTANCE dismisses the dialog on any button,
 * ignoring which.
 */
package app.prefs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
