/*
 * Screen for putting, getting and deleting int keys in a linear-probing hash table. Each button
 * clears the fields it reads as soon as it reads them, ignores blank input, and silently drops
 * text that is not an int. get opens a dialog only when a value is found.
 */
package com.lanvalin.searching;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class LinearProbingHashSymbolTableActivity extends AppCompatActivity{

    //************************************* Instance Variables **********************************************************

    LinearProbingHashSymbolTable<Integer, String> linearProbingHashSymbolTable;
    /**
     * Kept in a field so that the dialog's OK listener can cancel the dialog it belongs to.
     */
    private AlertDialog alertDialog;

    //********************************** Life Cycle Methods *************************************************************

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linear_probing_hash_symbol_table);

        // Starts with 16 slots and grows itself as pairs are added.
        linearProbingHashSymbolTable = new LinearProbingHashSymbolTable<>();

        Button btnPut = (Button) findViewById(R.id.btn_put);
        btnPut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText edtKey = (EditText) findViewById(R.id.edt_put_key);
                String key = edtKey.getText().toString();
                // Cleared before the blank check, so even a rejected key leaves the field empty.
                edtKey.setText("");
                if (key.equals("")) return;
                EditText edtValue = (EditText) findViewById(R.id.edt_put_value);
                String value = edtValue.getText().toString();
                edtValue.setText("");
                if (value.equals("")) return;
                // Keys are ints parsed from the text; any other key is turned away, as a blank one
                // is. Putting an existing key replaces its value.
                try {
                    linearProbingHashSymbolTable.put(Integer.parseInt(key), value);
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
                    value = linearProbingHashSymbolTable.get(Integer.parseInt(key));
                } catch (NumberFormatException e) {
                    return;
                }
                // An absent key gives no feedback at all.
                if (value != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LinearProbingHashSymbolTableActivity.this);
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
                    // Deleting a key that is absent leaves the table unchanged.
                    linearProbingHashSymbolTable.delete(Integer.parseInt(key));
                } catch (NumberFormatException e) {
                    return;
                }
            }
        });
    }
}
