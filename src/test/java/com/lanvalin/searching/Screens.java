/*
 * Helpers shared by the screen tests that fill a demo's EditText fields by id and click its
 * button, one helper each for put, get and delete.
 */
package com.lanvalin.searching;

import android.app.Activity;
import android.widget.EditText;

/** Types into and presses the views of a demo screen, as a person would. */
final class Screens {

    private Screens() {
    }

    /**
     * setText replaces whatever an earlier call left in the field.
     */
    static void type(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
    }

    static void put(Activity activity, String key, String value) {
        type(activity, R.id.edt_put_key, key);
        type(activity, R.id.edt_put_value, value);
        // performClick runs the button's click listener at once.
        activity.findViewById(R.id.btn_put).performClick();
    }

    static void get(Activity activity, String key) {
        type(activity, R.id.edt_get_key, key);
        activity.findViewById(R.id.btn_get).performClick();
    }

    static void delete(Activity activity, String key) {
        type(activity, R.id.edt_delete_key, key);
        activity.findViewById(R.id.btn_delete).performClick();
    }
}
