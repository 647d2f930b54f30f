/*
 * Screen for putting, getting and deleting int keys in a binary search tree, which a background
 * thread redraws continuously on a SurfaceView. The tree is shared between the UI thread and the
 * drawing thread; put, delete and each whole frame's drawing synchronize on the tree object. The
 * drawing thread starts in onResume and is stopped and joined in onPause.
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

public class BinarySearchTreeSymbolTableActivity extends AppCompatActivity {

    //************************************* Instance Variables **********************************************************

    private MySurfaceView mySurfaceView;
    /**
     * Kept in a field so that the dialog's OK listener can cancel the most recently shown dialog.
     */
    private AlertDialog alertDialog;

    /**
     * Keys are ints parsed from the text fields. The drawing thread reads this same tree, holding
     * its lock as put and delete do.
     */
    BinarySearchTreeSymbolTable<Integer, String> binarySearchTreeSymbolTable = new BinarySearchTreeSymbolTable<>();

    //********************************** Life Cycle Methods *************************************************************

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binary_search_tree_symbol_table);

        Button btnPut = (Button) findViewById(R.id.btn_put);
        btnPut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText edtKey = (EditText) findViewById(R.id.edt_put_key);
                String key = edtKey.getText().toString();
                // Each field is cleared as soon as it is read, before the blank check.
                edtKey.setText("");
                if (key.equals("")) return;
                EditText edtValue = (EditText) findViewById(R.id.edt_put_value);
                String value = edtValue.getText().toString();
                edtValue.setText("");
                if (value.equals("")) return;
                // A key that is not an int is turned away, as a blank one is.
                try {
                    synchronized (binarySearchTreeSymbolTable) {
                        binarySearchTreeSymbolTable.put(Integer.parseInt(key), value);
                    }
                } catch (NumberFormatException e) {
                    return;
                }
            }
        });

        Button btnGet = (Button) findViewById(R.id.btn_get);
        btnGet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText edtKey = (EditText) findViewById(R.id.edt_get_key);
                String key = edtKey.getText().toString();
                edtKey.setText("");
                if (key.equals("")) return;
                String value;
                try {
                    value = binarySearchTreeSymbolTable.get(Integer.parseInt(key));
                } catch (NumberFormatException e) {
                    return;
                }
                // An absent key shows nothing; a dialog appears only when a value is found.
                if (value != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BinarySearchTreeSymbolTableActivity.this);
                    alertDialogBuilder.setTitle(getString(R.string.str_get_title));
                    alertDialogBuilder.setMessage(getString(R.string.str_get_message) + " " + value);
                    alertDialogBuilder.setPositiveButton(getString(R.string.str_okay), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.cancel();
                        }
                    });
                alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                }
            }
        });

        Button btnDelete = (Button) findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText edtKey = (EditText) findViewById(R.id.edt_delete_key);
                String key = edtKey.getText().toString();
                edtKey.setText("");
                if (key.equals("")) return;
                try {
                    synchronized (binarySearchTreeSymbolTable) {
                        // Deleting a key that is absent leaves the tree unchanged.
                        binarySearchTreeSymbolTable.delete(Integer.parseInt(key));
                    }
                } catch (NumberFormatException e) {
                    return;
                }
            }
        });

        FrameLayout frlTree = (FrameLayout) findViewById(R.id.frl_tree);
        // The surface view is created in code and placed inside the frame layout from the layout
        // file.
        mySurfaceView = new MySurfaceView(this);
        frlTree.addView(mySurfaceView);

    }

    public void onResume() {
        super.onResume();
        // Each resume starts a new drawing thread, paired with the join in onPause.
        mySurfaceView.resume();
    }

    public void onPause() {
        super.onPause();
        mySurfaceView.pause();
    }

    //********************************** MySurfaceView Inner Class ******************************************************

    private class MySurfaceView extends SurfaceView implements Runnable {
        private Thread thread;
        /**
         * Written by the UI thread and read by the drawing loop; volatile makes the loop see a
         * change.
         */
        private volatile boolean running;
        private SurfaceHolder surfaceHolder;
        private Paint paint;
        /**
         * Held in a field so that drawNode can draw into the canvas that run has locked. It is
         * valid only between lockCanvas and unlockCanvasAndPost.
         */
        private Canvas canvas;
        private final int CIRCLE_RADIUS = 20;
        /**
         * Radius and gap in pixels; the root's centre sits at y = 30, which leaves a margin above
         * its circle.
         */
        private final int CIRCLE_BUFFER = 10;

        public MySurfaceView(Context context) {
            super(context);
            running = false;
            surfaceHolder = getHolder();
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
            paint.setTextSize(paint.getTextSize() + 5);
        }

        /**
         * Each pass clears the frame to black and draws the whole tree while holding the tree's
         * lock, so put and delete wait until the frame is done. It then posts the frame.
         */
        public void run() {
            while (running) {
                // Waits until the surface exists before locking its canvas, checking running again.
                if (!surfaceHolder.getSurface().isValid()) continue;
                // lockCanvas can return null, and that pass then draws nothing.
                canvas = surfaceHolder.lockCanvas();
                if (null != canvas) {
                    canvas.drawColor(Color.BLACK);
                    synchronized (binarySearchTreeSymbolTable) {
                        if (!binarySearchTreeSymbolTable.isEmpty()) {
                            int x = this.getWidth() / 2;
                            int y = 1 * (CIRCLE_RADIUS + CIRCLE_BUFFER);
                            int heightOfTree = binarySearchTreeSymbolTable.height();
                            // Horizontal spread halves at each level, so the deepest level still
                            // has room. Example: height 3 gives 200, so the children sit 100 px
                            // either side of the root and the grandchildren sit 50 px either side
                            // of their parent; each level is 50 px lower.
                            int xOffset = (heightOfTree > 0) ?(int) Math.pow(2, heightOfTree - 1) * 50 :0;
                            int yOffset = 50;
                            // Never null here, because the tree was checked as non-empty under the
                            // same lock.
                            int rootKey = binarySearchTreeSymbolTable.getRootKey();
                            drawNode(x, y, xOffset, yOffset, rootKey);
                        }
                    }
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Draws one circle with its key centred inside it, then for each child draws a connecting
         * line and recurses with half the spread. Children are looked up by key from the root each
         * time, which works because put keeps keys unique.
         */
        private void drawNode(int x, int y, int xOffset, int yOffset, Integer rootKey) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, CIRCLE_RADIUS, paint);
            paint.setStyle(Paint.Style.FILL);
            Rect bounds = new Rect();
            String rootKeyToString = rootKey.toString();
            paint.getTextBounds(rootKeyToString, 0, rootKeyToString.length(), bounds);
            canvas.drawText(rootKeyToString, x - bounds.width() / 2, y + bounds.height() / 2, paint);
            // Edges start and end on the circle outlines rather than at the centres
            Integer leftChildKey = binarySearchTreeSymbolTable.getLeftChildKey(rootKey);
            if (null != leftChildKey) {
                // The edge runs along slope m = yOffset / (xOffset/2), and a = m² + 1. The
                // expression reduces to xShift = r / √a, the horizontal part of a radius along
                // that slope. Example: yOffset 50 and xOffset 200 give m 0.5, a 1.25, xShift ≈
                // 17.9 and yShift ≈ 8.9. Any node with a child has xOffset of at least 100, so
                // xOffset/2 is never zero.
                double a = Math.pow(yOffset, 2) / Math.pow(xOffset / 2, 2) + 1;
                double xShift = Math.sqrt(4 * a * CIRCLE_RADIUS * CIRCLE_RADIUS) / (2 * a);
                double yShift = (double) yOffset / (xOffset / 2) * xShift;
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(x - (int) xShift, y + (int) yShift, x - (xOffset / 2) + (int) xShift, y + yOffset - (int) yShift, paint);
                drawNode(x - (xOffset / 2), y + yOffset, xOffset / 2, yOffset, leftChildKey);
            }
            // Mirrors the left case, with the horizontal shifts reversed.
            Integer rightChildKey = binarySearchTreeSymbolTable.getRightChildKey(rootKey);
            if (null != rightChildKey) {
                double a = Math.pow(yOffset, 2) / Math.pow(xOffset / 2, 2) + 1;
                double xShift = Math.sqrt(4 * a * CIRCLE_RADIUS * CIRCLE_RADIUS) / (2 * a);
                double yShift = (double) yOffset / (xOffset / 2) * xShift;
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(x + (int) xShift, y + (int) yShift, x + (xOffset / 2) - (int) xShift, y + yOffset - (int) yShift, paint);
                drawNode(x + (xOffset / 2), y + yOffset, xOffset / 2, yOffset, rightChildKey);
            }
        }

        public void resume() {
            running = true;
            // A Thread can be started only once, so each resume creates a new one.
            thread = new Thread(this);
            thread.start();
        }

        public void pause() {
            running = false;
            try {
                // Blocks the UI thread until the loop sees running false and finishes its current
                // frame.
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
