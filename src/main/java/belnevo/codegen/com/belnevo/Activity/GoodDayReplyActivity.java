/*
 * Displays a fixed reply layout and adds no behaviour of its own.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belnevo.codegen.com.belnevo.R;

public class GoodDayReplyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_day_reply);
    }
}
