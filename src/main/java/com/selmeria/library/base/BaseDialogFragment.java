/*
 * Gives dialog fragments two shortcuts for opening an activity from the fragment's context; the
 * second copies a non-null bundle into the intent's extras first.
 */
package com.selmeria.library.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    public void startBaseActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
