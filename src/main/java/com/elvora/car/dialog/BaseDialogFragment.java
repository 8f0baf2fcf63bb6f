/*
 * Base dialog that can be dismissed by the back key or by touching outside it, plus helpers that
 * start an activity from the dialog's context, with or without extras.
 */
package com.elvora.car.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), so the dialog already exists, and resets both cancel flags
        // on every start.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        // A null bundle becomes an empty one, so putExtras always gets a non-null argument.
        if (bundle == null) bundle = new Bundle();
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startBaseActivity(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

}
