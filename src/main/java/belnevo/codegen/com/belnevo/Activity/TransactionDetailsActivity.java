/*
 * Shows the transaction details layout and does nothing else; all content comes from that layout.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belnevo.codegen.com.belnevo.R;

public class TransactionDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
    }

}
