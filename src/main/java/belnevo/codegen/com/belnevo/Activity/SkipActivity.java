/*
 * Shows a screen whose skip text sends the user on to either login or sign-up, depending on a
 * stored login flag. The flag is read once in onCreate from the private MyPrefsFile preferences,
 * so a later change to it is not seen until the activity is created again. Views are bound through
 * ButterKnife before the listener is set, because the listener is attached to the bound skip view.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Utils.TransitionHelper;

public class SkipActivity extends AppCompatActivity {

    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.skip)
    TextView skip;

    /**
     * Same file name SplashScreen reads; a different name would find no login key and always take
     * the sign-up path.
     */
    String  MY_PREFS_NAME = "MyPrefsFile";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        ButterKnife.bind(this);
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Only "1" leads to LoginActivity; a missing key reads as "" and leads to sign-up.
        final String loginStatus = prefs.getString("login", "");


        skip.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        if (loginStatus.equals("1")) {
                                            Intent intent = new Intent(SkipActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            // Both branches finish, so Back from the next screen
                                            // does not return to this one.
                                            finish();
                                        } else {
                                            Intent i = new Intent(SkipActivity.this,SignUpActivity.class);
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                }
        );
    }

    /**
     * Starts the given intent with a scene transition whose shared participants come from
     * TransitionHelper, with the boolean passed through as given.
     */
    void transitionTo(Intent i) {
        startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createSafeTransitionParticipants(this, true)).toBundle());
    }
}
