package belnevo.codegen.com.belnevo.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;

/**
 * Shown by SplashScreen when the store has a newer version: the update button opens the app's
 * store listing, in the store app when there is one, else on the store's web page.
 */
public class UpdateAPIActivity extends AppCompatActivity {

    @BindView(R.id.btn_update)
    Button update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_api);
        ButterKnife.bind(this);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Service.STORE_URL + getPackageName())));
                }
            }
        });
    }
}
