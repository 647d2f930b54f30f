/*
 * Screen that stores string pairs in a binary-search symbol table and looks them up. The put
 * button reads a key and a value, clears each field after reading it, and stores the pair only if
 * both are non-blank. The get button shows the stored value, or a not-found message, in a text
 * view.
 */
package com.lanvalin.searching;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class BinarySearchSymbolTableActivity extends AppCompatActivity {

    //************************************* Instance Variables **********************************************************

    private BinarySearchSymbolTable<String, String> binarySearchSymbolTable;

    //********************************** Life Cycle Methods *************************************************************

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binary_search_symbol_table);
        // The table's arrays are fixed at this size, so at most 128 distinct keys fit.
        binarySearchSymbolTable = new BinarySearchSymbolTable<>(128);

        Button btnPut = (Button) findViewById(R.id.btn_put);
        btnPut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText edtKey = (EditText) findViewById(R.id.edt_put_key);
                String key = edtKey.getText().toString();
                // A blank key returns before either field is cleared.
                if (key.equals("")) return;
                edtKey.setText("");
                EditText edtValue = (EditText) findViewById(R.id.edt_put_value);
                String value = edtValue.getText().toString();
                // A blank value returns after the key field has already been emptied, and nothing
                // is stored.
                if (value.equals("")) return;
                edtValue.setText("");
                binarySearchSymbolTable.put(key, value);
            }
        });

        Button btnGet = (Button) findViewById(R.id.btn_get);
        btnGet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText edtKey = (EditText) findViewById(R.id.edt_get_key);
                String key = edtKey.getText().toString();
                if (key.equals("")) return;
                edtKey.setText("");
                // get returns null for a key that is absent, and the label then reads "No value
                // found".
                String value = binarySearchSymbolTable.get(key);
                TextView txtValue = (TextView) findViewById(R.id.txt_get_value);
                txtValue.setText("Value: " + ((value == null) ? "No value found" :value));
            }
        });
    }

}
