/*
 * Shows a screen of three section rows and, when the basic-information row is tapped, opens a
 * dialog with a name field and a next button. onCreate sets the layout, binds the rows, then
 * attaches the click handler, and each tap builds a new dialog.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import belnevo.codegen.com.belnevo.R;

public class ProfileViewAndEdit extends AppCompatActivity {

    @BindView(R.id.basicInformation)
    RelativeLayout basicInformation;
    @BindView(R.id.PersonalInformation)
    RelativeLayout PersonalInformation;
    @BindView(R.id.KYCInformation)
    RelativeLayout KYCInformation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_profile_update_view);
        // Binding must follow setContentView because the lookups search the window's views. Only
        // basicInformation gets a click listener here.
        ButterKnife.bind(this);

        basicInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(ProfileViewAndEdit.this);
            }
        });


    }
    private void showPopup(Activity context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        // requestWindowFeature has to come before setContentView, since Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.basic_information);
        // Dialog.findViewById returns null if basic_information lacks these ids, and the listener
        // call below would then throw.
        Button btn=dialog.findViewById(R.id.button_next);
        final EditText EditTextUserName = dialog.findViewById(R.id.EditTextUserName);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pressing next only fills the name field with a fixed text; the dialog stays
                // open.
                EditTextUserName.setText("Sample User");
            }
        });
        // Lets the back key dismiss the dialog.
        dialog.setCancelable(true);

        dialog.show();

    }
}
