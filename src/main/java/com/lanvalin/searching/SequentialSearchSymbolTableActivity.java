/*
 * Lets the user put and look up String-to-String pairs in a sequential-search symbol table. A get
 * writes the value, or "No value found", into a text view instead of opening a dialog. Keys are
 * any non-blank text, so no parsing is needed.
 */
package com.lanvalin.searching;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SequentialSearchSymbolTableActivity extends AppCompatActivity {

    SequentialSearchSymbolTable<String, String> sequentialSearchSymbolTable;

    public SequentialSearchSymbolTableActivity() {
        sequentialSearchSymbolTable = new SequentialSearchSymbolTable<String, String>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequential_search_symbol_table);

        Button button = (Button) findViewById(R.id.btn_put);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edit;
                edit = (EditText) findViewById(R.id.edt_put_key);
                // A blank key returns before any field is cleared. With a key but a blank value,
                // the key field is already cleared and the put is abandoned.
                String key = edit.getText().toString();
                if (key.equals("")) {
                    return;
                }
                edit.setText("");
                edit = (EditText) findViewById(R.id.edt_put_value);
                String value = edit.getText().toString();
                if (value.equals("")) {
                    return;
                }
                edit.setText("");
                sequentialSearchSymbolTable.put(key, value);
            }
        });

        button = (Button) findViewById(R.id.btn_get);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edit = (EditText) findViewById(R.id.edt_get_key);
                // A blank key leaves both the field and the earlier result unchanged.
                String key = edit.getText().toString();
                if (key.equals("")) {
                    return;
                }
                edit.setText("");
                String value = sequentialSearchSymbolTable.get(key);
                TextView txt = (TextView) findViewById(R.id.txt_get_value);
                txt.setText("Value: " + (value == null ? "No value found" : value));
            }
        });
    }
}
