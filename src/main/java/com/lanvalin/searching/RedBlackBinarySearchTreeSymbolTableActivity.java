/*
 * Lets the user put, get and delete Integer-to-String pairs in a red-black tree symbol table, and
 * draws that tree live on a SurfaceView. A background thread on the view redraws the whole tree in
 * a loop. Each put, each delete and each frame hold the table's monitor, so a frame never sees a
 * half-changed tree. onResume starts the drawing thread and onPause stops and joins it, so drawing
 * runs only while the activity is in the foreground.
 */
package com.lanvalin.searching;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

public class RedBlackBinarySearchTreeSymbolTableActivity extends AppCompatActivity {

    private RedBlackBinarySearchTreeSymbolTable<Integer, String> redBlackBinarySearchTreeSymbolTable;
    private MySurfaceView mySurfaceView;
    private AlertDialog alertDialog;

    /**
     * The table belongs to this activity instance, so a new instance of the activity starts with
     * an empty tree.
     */
    public RedBlackBinarySearchTreeSymbolTableActivity() {
        redBlackBinarySearchTreeSymbolTable = new RedBlackBinarySearchTreeSymbolTable<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_black_binary_search_tree_symbol_table);

        Button button;
        button = (Button) findViewById(R.id.btn_put);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key field is cleared before it is checked. A blank key returns before the
                // value field is read, so the value text stays.
                EditText edit;
                edit = (EditText) findViewById(R.id.edt_put_key);
                String keyString = edit.getText().toString();
                edit.setText("");
                if (keyString.equals("")) {
                    return;
                }
                edit = (EditText) findViewById(R.id.edt_put_value);
                String value = edit.getText().toString();
                edit.setText("");
                if (value.equals("")) {
                    return;
                }
                // The key must be a decimal int; any other key is turned away, as a blank one is.
                // The drawing thread reads the tree under the same lock.
                try {
                    synchronized (redBlackBinarySearchTreeSymbolTable) {
                        redBlackBinarySearchTreeSymbolTable.put(Integer.parseInt(keyString), value);
                    }
                } catch (NumberFormatException e) {
                    return;
                }
            }
        });

        button = (Button) findViewById(R.id.btn_get);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edit;
                edit = (EditText) findViewById(R.id.edt_get_key);
                String keyString = edit.getText().toString();
                edit.setText("");
                if (keyString.equals("")) {
                    return;
                }
                String value;
                // A key that is not an int is ignored silently. A key with no entry gives null, so
                // no dialog appears.
                try {
                    value = redBlackBinarySearchTreeSymbolTable.get(Integer.parseInt(keyString));
                } catch (NumberFormatException e) {
                    return;
                }
                if (value != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RedBlackBinarySearchTreeSymbolTableActivity.this);
                    builder.setTitle(getString(R.string.str_get_title));
                    builder.setMessage(getString(R.string.str_get_message) + " " + value);
                    // The OK handler cancels through the alertDialog field, which is set at the
                    // next step before show(), so it refers to this dialog.
                    builder.setPositiveButton(getString(R.string.str_okay), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.cancel();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });

        button = (Button) findViewById(R.id.btn_delete);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edit;
                edit = (EditText) findViewById(R.id.edt_delete_key);
                String keyString = edit.getText().toString();
                edit.setText("");
                if (keyString.equals("")) {
                    return;
                }
                // Delete also changes the tree, so it takes the same lock as put and the drawing
                // loop.
                try {
                    synchronized (redBlackBinarySearchTreeSymbolTable) {
                        redBlackBinarySearchTreeSymbolTable.delete(Integer.parseInt(keyString));
                    }
                } catch (NumberFormatException e) {
                    return;
                }
            }
        });

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frl_tree);
        // The view exists from here on, but its drawing thread only starts in onResume.
        mySurfaceView = new MySurfaceView(this);
        frameLayout.addView(mySurfaceView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mySurfaceView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mySurfaceView.pause();
    }

    /**
     * A SurfaceView that also serves as the Runnable for its own drawing thread. It paints the
     * tree top-down from the horizontal centre, halving the horizontal spread at each level.
     */
    private class MySurfaceView extends SurfaceView implements Runnable {

        private Thread thread;
        private SurfaceHolder surfaceHolder;
        /**
         * volatile so the drawing thread sees pause() setting this to false and leaves its loop.
         */
        private volatile boolean running = false;
        private Paint paint;
        /**
         * Set by run() for each frame and read by drawNode(). It is only valid between lockCanvas
         * and unlockCanvasAndPost.
         */
        private Canvas canvas;
        /**
         * Node circles have radius 20 px. The buffer keeps the root circle 10 px below the top
         * edge.
         */
        private final int CIRCLE_RADIUS = 20;
        private final int CIRCLE_BUFFER = 10;

        public MySurfaceView(Context context) {
            super(context);
            surfaceHolder = getHolder();
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
            // Enlarges the default text size by 5 for the key labels.
            paint.setTextSize(paint.getTextSize() + 5);
        }

        @Override
        public void run() {
            while (running) {
                // Spins, re-checking running, until the surface can be drawn on.
                if (!surfaceHolder.getSurface().isValid()) {
                    //Canvas is not ready so wait, checking running again
                    continue;
                }
                // lockCanvas can return null, in which case this pass draws nothing.
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    // The lock is held for the whole traversal, so put and delete wait until the
                    // frame is drawn.
                    synchronized (redBlackBinarySearchTreeSymbolTable) {
                        if (!redBlackBinarySearchTreeSymbolTable.isEmpty()) {
                            int xPosition = getWidth() / 2;
                            int levelHeight = redBlackBinarySearchTreeSymbolTable.height();
                            int baseLevelHorizontalDistanceBetweenNodes = 0;
                            if (levelHeight > 0) {
                                // The spread at the root is 50 * 2^(height-1), and each child
                                // level gets half its parent's spread. For height 3 that is 200:
                                // the children sit 100 px to each side and the grandchildren 50 px
                                // from theirs.
                                baseLevelHorizontalDistanceBetweenNodes = (int) (50 * Math.pow(2, levelHeight - 1));
                            }
                            // Root is drawn one radius and buffer down, with levels 50 px apart.
                            drawNode(xPosition, CIRCLE_RADIUS + CIRCLE_BUFFER, baseLevelHorizontalDistanceBetweenNodes, 50, redBlackBinarySearchTreeSymbolTable.getRootKey());
                        }
                    }
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Draws a white circle with the key centred in it. For each child, it draws an edge
         * coloured by the child link, trimmed to both circles, then recurses. The child gets half
         * the horizontal spread and the same vertical step, so the tree is drawn pre-order.
         */
        private void drawNode(int x, int y, int horizontalDistanceBetweenNodes, int verticalDistanceBetweenNodes, Integer nodeKey) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, CIRCLE_RADIUS, paint);
            paint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            String keyString = nodeKey.toString();
            paint.getTextBounds(keyString, 0, keyString.length(), bounds);
            // Centres the label by moving left half the text width and down half the text height.
            canvas.drawText(keyString, x - (bounds.width() / 2), y + (bounds.height() / 2), paint);
            if (redBlackBinarySearchTreeSymbolTable.hasLeftChild(nodeKey)) {
                // With h = spread/2 and v the vertical step, offset works out to
                // r/sqrt(1+(v/h)^2): the x part of a radius along the edge. offsetY is that times
                // v/h. For h=100, v=50 and r=20, offset ≈ 17.9, so offsetX = 17 and offsetY = 8.
                double hypotenuseSquared = 1 + (Math.pow(verticalDistanceBetweenNodes, 2) / Math.pow(horizontalDistanceBetweenNodes / 2, 2));
                double offset = Math.sqrt(4 * hypotenuseSquared * CIRCLE_RADIUS * CIRCLE_RADIUS) / (hypotenuseSquared * 2);
                int offsetX = (int) offset;
                int offsetY = (int) (offset * ((double) verticalDistanceBetweenNodes / (horizontalDistanceBetweenNodes / 2)));
                int childNodeColor = Color.WHITE;
                // A true colour flag paints the edge to the left child red, otherwise white. The
                // circles themselves are always white.
                if (redBlackBinarySearchTreeSymbolTable.getLeftChildColor(nodeKey)) {
                    childNodeColor = Color.RED;
                }
                paint.setColor(childNodeColor);
                paint.setStyle(Paint.Style.STROKE);
                // The line runs from the parent's circle rim to the child's rim, not centre to
                // centre.
                canvas.drawLine(x - offsetX, y + offsetY, x - (horizontalDistanceBetweenNodes / 2) + offsetX, y + verticalDistanceBetweenNodes - offsetY, paint);
                drawNode(x - (horizontalDistanceBetweenNodes / 2), y + verticalDistanceBetweenNodes, horizontalDistanceBetweenNodes / 2, verticalDistanceBetweenNodes, redBlackBinarySearchTreeSymbolTable.getLeftChildKey(nodeKey));
            }
            if (redBlackBinarySearchTreeSymbolTable.hasRightChild(nodeKey)) {
                // Same trimming as the left edge, mirrored in x.
                double hypotenuseSquared = 1 + (Math.pow(verticalDistanceBetweenNodes, 2) / Math.pow(horizontalDistanceBetweenNodes / 2, 2));
                double offset = Math.sqrt(4 * hypotenuseSquared * CIRCLE_RADIUS * CIRCLE_RADIUS) / (hypotenuseSquared * 2);
                int offsetX = (int) offset;
                int offsetY = (int) (offset * ((double) verticalDistanceBetweenNodes / (horizontalDistanceBetweenNodes / 2)));
                int childNodeColor = Color.WHITE;
                if (redBlackBinarySearchTreeSymbolTable.getRightChildColor(nodeKey)) {
                    childNodeColor = Color.RED;
                }
                paint.setColor(childNodeColor);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(x + offsetX, y + offsetY, x + (horizontalDistanceBetweenNodes / 2) - offsetX, y + verticalDistanceBetweenNodes - offsetY, paint);
                drawNode(x + (horizontalDistanceBetweenNodes / 2), y + verticalDistanceBetweenNodes, horizontalDistanceBetweenNodes / 2, verticalDistanceBetweenNodes, redBlackBinarySearchTreeSymbolTable.getRightChildKey(nodeKey));
            }
        }

        /**
         * A new Thread is made on each resume, since a finished Thread cannot be restarted.
         */
        public void resume() {
            running = true;
            thread = new Thread(this);
            thread.start();
        }

        /**
         * Clearing running ends the loop after its current pass. join() makes onPause wait for
         * that pass, so no frame is drawn after pausing. An interrupt is only printed.
         */
        public void pause() {
            running = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
