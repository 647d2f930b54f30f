/*
 * Drives the four int-key demo screens through the Screens helpers: each test calls
 * putGetAndDelete, which puts three keys, reads one back in an AlertDialog, tries an out-of-range
 * key, deletes key 5 and checks what remains. The two tree screens are then also checked for a
 * SurfaceView as the first child of frl_tree.
 */
package com.lanvalin.searching;

import static com.lanvalin.searching.Screens.delete;
import static com.lanvalin.searching.Screens.get;
import static com.lanvalin.searching.Screens.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The four screens of int keys, which show a found value in a dialog and delete keys. */
@RunWith(RobolectricTestRunner.class)
public class DeleteScreensTest {

    @Test
    public void binarySearchTreeScreenPutsGetsDeletesAndDrawsOnASurface() {
        assertDrawsOnASurface(putGetAndDelete(BinarySearchTreeSymbolTableActivity.class));
    }

    @Test
    public void redBlackTreeScreenPutsGetsDeletesAndDrawsOnASurface() {
        assertDrawsOnASurface(putGetAndDelete(RedBlackBinarySearchTreeSymbolTableActivity.class));
    }

    @Test
    public void separateChainingScreenPutsGetsAndDeletes() {
        putGetAndDelete(SeparateChainingHashSymbolTableActivity.class);
    }

    @Test
    public void linearProbingScreenPutsGetsAndDeletes() {
        putGetAndDelete(LinearProbingHashSymbolTableActivity.class);
    }

    /**
     * Returns the activity so the tree tests can go on to inspect its layout; the hash-table tests
     * discard it.
     */
    private static Activity putGetAndDelete(Class<? extends Activity> screen) {
        // setup() takes the activity through creation to a resumed, visible state, so its views
        // exist before they are typed into.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        put(activity, "5", "five");
        put(activity, "-3", "minus three");
        put(activity, "8", "eight");

        get(activity, "-3");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Value: minus three", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the click, so the dismissal has taken effect
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A key too big for an int is turned away by each button, as a blank one is.
        put(activity, "9999999999", "big");
        get(activity, "9999999999");
        delete(activity, "9999999999");

        // 5 has a child on each side in the trees.
        delete(activity, "5");
        get(activity, "5");
        // Still the first dialog: neither the out-of-range key nor the deleted key 5 opened a new
        // one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        get(activity, "8");
        Dialog found = ShadowDialog.getLatestDialog();
        // 8 is still found after 5 is deleted, so the delete did not lose the key 8.
        assertEquals("Value: eight", ((TextView) found.findViewById(android.R.id.message)).getText().toString());
        return activity;
    }

    private static void assertDrawsOnASurface(Activity activity) {
        FrameLayout frlTree = (FrameLayout) activity.findViewById(R.id.frl_tree);
        assertTrue(frlTree.getChildAt(0) instanceof SurfaceView);
    }
}
