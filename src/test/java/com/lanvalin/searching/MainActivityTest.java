/*
 * Checks the main screen's picker: each pass clicks btn_search, takes the popup Robolectric last
 * recorded, picks the item at pos, and checks both that the started intent resolves to the demo
 * class at the same index and that the popup has closed.
 */
package com.lanvalin.searching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachPickStartsItsDemoAndClosesThePopup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] demos = {
                SequentialSearchSymbolTableActivity.class,
                BinarySearchSymbolTableActivity.class,
                BinarySearchTreeSymbolTableActivity.class,
                RedBlackBinarySearchTreeSymbolTableActivity.class,
                SeparateChainingHashSymbolTableActivity.class,
                LinearProbingHashSymbolTableActivity.class};
        // One activity serves every pass, so the popup must be opened again each time, and the
        // order of demos must match the order of the list's items.
        for (int pos = 0; pos < demos.length; pos++) {
            activity.findViewById(R.id.btn_search).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            ListView list = (ListView) popup.getContentView();
            assertEquals(demos.length, list.getCount());
            list.performItemClick(null, pos, pos);

            // Resolving the intent through the package manager checks the activity it would
            // launch, by its declared class name.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(demos[pos].getName(),
                    activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            assertFalse(popup.isShowing());
        }
    }
}
