/*
 * Runs one put-and-get flow on the two string-key screens, checking the text of txt_get_value
 * after each get, including a missing key and a blank one.
 */
package com.lanvalin.searching;

import static com.lanvalin.searching.Screens.get;
import static com.lanvalin.searching.Screens.put;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two screens of string keys, which show a get's result in txt_get_value. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    @Test
    public void sequentialSearchScreenPutsAndGets() {
        // Each test builds its own activity, so nothing stored by one screen reaches the other.
        putAndGet(Robolectric.buildActivity(SequentialSearchSymbolTableActivity.class).setup().get());
    }

    @Test
    public void binarySearchScreenPutsAndGets() {
        putAndGet(Robolectric.buildActivity(BinarySearchSymbolTableActivity.class).setup().get());
    }

    private static void putAndGet(Activity activity) {
        // Looked up once, since each get writes its result into this same view.
        TextView txtValue = (TextView) activity.findViewById(R.id.txt_get_value);
        put(activity, "pear", "green");
        // Two keys are put before any get, so each get must find its own key among several.
        put(activity, "apple", "red");
        get(activity, "apple");
        assertEquals("Value: red", txtValue.getText().toString());
        get(activity, "pear");
        assertEquals("Value: green", txtValue.getText().toString());
        get(activity, "plum");
        // plum was never put, so the screen shows its not-found text.
        assertEquals("Value: No value found", txtValue.getText().toString());

        // A blank key stores nothing, leaves the value as typed and shows nothing new.
        put(activity, "", "yellow");
        assertEquals("yellow", ((EditText) activity.findViewById(R.id.edt_put_value)).getText().toString());
        get(activity, "");
        assertEquals("Value: No value found", txtValue.getText().toString());
    }
}
