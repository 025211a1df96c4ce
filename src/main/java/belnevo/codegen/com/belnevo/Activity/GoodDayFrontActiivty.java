/*
 * Shows a screen with accept and reject areas. Tapping accept opens GoodDayReplyActivity, while
 * reject gets no listener in this class.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import belnevo.codegen.com.belnevo.R;

public class GoodDayFrontActiivty extends AppCompatActivity {
    @BindView(R.id.reject)
    LinearLayout reject;
    @BindView(R.id.accept)
    LinearLayout accept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_day_front_actiivty);
        // Binding must follow setContentView, because the lookups search the window's views.
        ButterKnife.bind(GoodDayFrontActiivty.this);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is not called, so this screen remains beneath the reply screen.
                Intent intent=new Intent(GoodDayFrontActiivty.this,GoodDayReplyActivity.class);
                startActivity(intent);
            }
        });
    }
}
