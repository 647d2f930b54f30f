/*
 * Shows one search button that opens a modal popup list of six symbol-table names. Choosing an
 * entry starts another activity through an intent action string picked by the entry's position,
 * then closes the popup. The popup's width comes from the pixel width of the longest name. Its
 * height is one text line's height times the number of names, both measured with a plain
 * TextView's Paint.
 */
package com.lanvalin.searching;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    private ListPopupWindow listPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order of these names must match the switch cases in the click listener below,
        // because the listener picks the action by position, not by text.
        final String[] exampleAlgorithms = {
                "SequentialSearchSymbolTable",
                "BinarySearchSymbolTable",
                "BinarySearchTreeSymbolTable",
                "RedBlackBinarySearchTreeSymbolTable",
                "SeparateChainingHashSymbolTable",
                "LinearProbingHashSymbolTable"};

        // Finds the index of the longest name. The strict > keeps the first of any equal-length
        // names. Here "RedBlackBinarySearchTreeSymbolTable" (35 chars) wins, so index 3.
        int longest = 0;
        int longestIndex = 0;
        for (int i = 0; i < exampleAlgorithms.length; i++) {
            if (exampleAlgorithms[i].length() > longest) {
                longest = exampleAlgorithms[i].length();
                longestIndex = i;
            }
        }

        /* Create a List Adapter. */
        final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, exampleAlgorithms);

        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAdapter(adapter);
        // The popup hangs from the same button whose click shows it.
        listPopupWindow.setAnchorView(findViewById(R.id.btn_search));
        listPopupWindow.setModal(true);

        // The Paint of a fresh, unattached TextView gives the default text size, and that size
        // drives both the width and the height measurements.
        Paint paint = new TextView(this).getPaint();
        listPopupWindow.setWidth((int) paint.measureText(exampleAlgorithms[longestIndex]));

        Paint.FontMetrics fm = paint.getFontMetrics();
        // One line is bottom - top + leading, since top is negative. Six names make the height six
        // of these lines.
        float listHeight = (fm.bottom - fm.top + fm.leading) * exampleAlgorithms.length;
        listPopupWindow.setHeight((int) listHeight);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                Intent intent;

                // Positions 0 to 5 follow the array order. Any other position starts nothing, but
                // the popup is still dismissed below.
                switch (pos) {
                    case 0:
                        intent = new Intent("android.intent.action.SEQUENTIAL_SEARCH_SYMBOL_TABLE");
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent("android.intent.action.BINARY_SEARCH_SYMBOL_TABLE");
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent("android.intent.action.BINARY_SEARCH_TREE_SYMBOL_TABLE");
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent("android.intent.action.RED_BLACK_BINARY_SEARCH_TREE_SYMBOL_TABLE");
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent("android.intent.action.SEPARATE_CHAINING_HASH_SYMBOL_TABLE");
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent("android.intent.action.LINEAR_PROBING_HASH_SYMBOL_TABLE");
                        startActivity(intent);
                        break;
                }

                listPopupWindow.dismiss();
            }
        });

        Button searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPopupWindow.show();
            }
        });
    }
}
