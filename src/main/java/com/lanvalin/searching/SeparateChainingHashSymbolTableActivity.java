/*
 * Lets the user put, get and delete Integer-to-String pairs in a separate-chaining hash symbol
 * table through three text-field groups and buttons. Each handler reads and clears its fields,
 * parses the key as an int and calls the table. A get that finds a value shows it in a dialog. All
 * work runs on the UI thread, so no locking is used.
 */
package com.lanvalin.searching;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SeparateChainingHashSymbolTableActivity extends AppCompatActivity {

    private SeparateChainingHashSymbolTable<Integer, String> separateChainingHashSymbolTable;
    private AlertDialog alertDialog;

    /**
     * The table belongs to this activity instance, so a new instance starts empty.
     */
    public SeparateChainingHashSymbolTableActivity() {
        separateChainingHashSymbolTable = new SeparateChainingHashSymbolTable<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separate_chaining_hash_symbol_table);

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
                try {
                    // A key such as "12a" or one beyond int range makes parseInt throw, and the
                    // put is dropped silently.
                    separateChainingHashSymbolTable.put(Integer.parseInt(keyString), value);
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
                try {
                    // A non-int key is ignored. A key with no entry gives null below, so nothing
                    // is shown.
                    value = separateChainingHashSymbolTable.get(Integer.parseInt(keyString));
                } catch (NumberFormatException e) {
                    return;
                }
                if (value != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SeparateChainingHashSymbolTableActivity.this);
                    builder.setTitle(getString(R.string.str_get_title));
                    builder.setMessage(getString(R.string.str_get_message) + " " + value);
                    // The OK handler cancels through the alertDialog field, which is assigned just
                    // before show(), so it points at this dialog.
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
                try {
                    // Deleting an absent key leaves the table unchanged. A non-int key is ignored.
                    separateChainingHashSymbolTable.delete(Integer.parseInt(keyString));
                } catch (NumberFormatException e) {
                    return;
                }
            }
        });
    }
}
