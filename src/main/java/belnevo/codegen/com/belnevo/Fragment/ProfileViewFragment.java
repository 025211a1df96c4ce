/*
 * Profile tab that fetches the signed-in purohit's profile and fills the bound views with it.
 * onCreateView inflates and binds the layout, wires the edit and bank buttons, then starts
 * getProfile. Its asynchronous callback hands a "200" response to showProfile, which copies each
 * field into a text view, joins the skills and loads the picture. onDestroyView unbinds the views,
 * and because a response can arrive after that, the callback checks for the activity and a bound
 * view before touching anything.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.BankDetailsActivity;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Activity.ProfileEditActivity;
import belnevo.codegen.com.belnevo.Activity.SignUpActivity;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.SkillsPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Profile tab: loads the purohit's profile from the server and shows it. The edit button opens
 * ProfileEditActivity, which reloads the profile itself ("NewUpdate"); the bank button opens
 * BankDetailsActivity on the saved account ("2").
 */
public class ProfileViewFragment extends Fragment {

    @BindView(R.id.TextViewUserName)
    TextView TextViewUserName;
    @BindView(R.id.TextViewUserEmailID)
    TextView TextViewUserEmailID;
    @BindView(R.id.TextViewUserNatchtathiram)
    TextView TextViewUserNatchtathiram;
    @BindView(R.id.TextViewUserGothram)
    TextView TextViewUserGothram;
    @BindView(R.id.TextViewUserMoblieNumber)
    TextView TextViewUserMoblieNumber;
    @BindView(R.id.TextViewUserSection)
    TextView TextViewUserSection;
    @BindView(R.id.TextViewCommunity)
    TextView TextViewCommunity;
    @BindView(R.id.TextViewUserAadharNumber)
    TextView TextViewUserAadharNumber;
    @BindView(R.id.TextViewPanCard)
    TextView TextViewPanCard;
    @BindView(R.id.TextViewLocation)
    TextView TextViewLocation;
    @BindView(R.id.TextViewLanguage)
    TextView TextViewLanguage;
    @BindView(R.id.TextViewSkills)
    TextView TextViewSkills;
    @BindView(R.id.TextViewExperience)
    TextView TextViewExperience;
    @BindView(R.id.TextViewSubSubCaste)
    TextView TextViewSubSubCaste;
    @BindView(R.id.TextViewAbout)
    TextView TextViewAbout;
    @BindView(R.id.ImageViewProfilePic)
    ImageView ImageViewProfilePic;
    @BindView(R.id.EditBankDetails)
    FloatingActionButton EditBankDetails;
    @BindView(R.id.ButtonEditNew)
    Button ButtonEditNew;

    /**
     * Created per view from the host activity; it provides the connection check, the stored device
     * id and token, and the dialogs.
     */
    MyPreference myPreference;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Created anew for each request and dismissed on every callback path, success or failure.
     */
    private ProgressDialog progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile_view, container, false);
        // Sets the host activity's title each time this tab's view is built.
        getActivity().setTitle("Profile");
        // Binding must come before the listeners below, since the button fields are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        // Needed before getProfile, which checks the connection and reads stored values through
        // it.
        myPreference = new MyPreference(getActivity());

        ButtonEditNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
                intent.putExtra("Operation", "NewUpdate");
                startActivity(intent);
            }
        });

        EditBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getActivity(), BankDetailsActivity.class);
                bundle.putString("status", "2");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Runs on every view creation, so coming back to the tab fetches the profile again.
        getProfile();
        return view;
    }

    /**
     * Code "200" fills the view, "108" opens the login screen, any other code shows the server's
     * message.
     */
    private void getProfile() {
        // Offline, only a dialog appears, and no spinner or request is started.
        if (myPreference.isInternetOn()) {
            progressBar = new ProgressDialog(getActivity());
            // Cancelable means the user can close the spinner; the request still runs and its
            // callback still fires.
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            // Index 1 holds the device id and index 0 the access token.
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

            Call<PurohitProfileViewPojo> call = Service.createServiceHeader(API.class).USER_PROFILE_VIEW_POJO_CALL(jsonObject);
            call.enqueue(new Callback<PurohitProfileViewPojo>() {
                @Override
                public void onResponse(Call<PurohitProfileViewPojo> call, Response<PurohitProfileViewPojo> response) {
                    if (response.body() == null) {
                        // onFailure dismisses the spinner and shows a generic message; the return
                        // keeps this path from dismissing it twice.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Dismissed before the view check, so the spinner closes even when the tab is
                    // gone.
                    progressBar.dismiss();
                    // The view may be gone if the user left the tab meanwhile.
                    if (getActivity() == null || TextViewUserName == null) {
                        return;
                    }
                    switch (response.body().getCode()) {
                        case "200":
                            showProfile(response.body().getResponse());
                            break;
                        case "108":
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // The login screen opens on top; the current activity is not finished.
                            startActivity(intent);
                            break;
                        default:
                            myPreference.ShowDialog(getActivity(), "Oops", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PurohitProfileViewPojo> call, Throwable t) {
                    // Empty bodies and network errors both end here and show the same fixed text,
                    // not the throwable's message.
                    progressBar.dismiss();
                    if (getActivity() != null) {
                        myPreference.ShowDialog(getActivity(), "Oops", "Something went wrong!!!");
                    }
                }
            });
        } else {
            myPreference.ShowDialog(getActivity(), "Oops", "There is no internet connection");
        }
    }

    private void showProfile(PurohitProfileViewResponsePojo profile) {
        // A null getter value shows as empty text, since TextView treats null as empty.
        TextViewUserName.setText(profile.getPurohitName());
        TextViewUserEmailID.setText(profile.getPurohitEmailID());
        TextViewUserMoblieNumber.setText(profile.getPurohitPhoneNumber());
        TextViewUserNatchtathiram.setText(profile.getPurohitNatcharam());
        TextViewUserGothram.setText(profile.getPurohitGothram());
        // The community name goes to the section view and the sub community to the community view;
        // the sub-sub community has its own view.
        TextViewUserSection.setText(profile.getPurohitCommunityName());
        TextViewCommunity.setText(profile.getPurohitSubCommunityName());
        TextViewSubSubCaste.setText(profile.getPurohitSubSubCommunityName());
        TextViewUserAadharNumber.setText(profile.getPurohitAadharNumber());
        TextViewPanCard.setText(profile.getPurohitPanNumber());
        TextViewLocation.setText(profile.getPurohitLocation());
        TextViewLanguage.setText(profile.getPurohitLanguage());
        TextViewExperience.setText(profile.getPurohitExperience());
        TextViewAbout.setText(profile.getPurohitAbout());

        // The skill names are joined as "A, B".
        StringBuilder skills = new StringBuilder();
        // A null list leaves the view empty. Otherwise the separator is added before every name
        // but the first, so "X", "Y", "Z" becomes "X, Y, Z".
        if (profile.getSkills() != null) {
            for (SkillsPojo skill : profile.getSkills()) {
                if (skills.length() > 0) {
                    skills.append(", ");
                }
                skills.append(skill.getSkillName());
            }
        }
        TextViewSkills.setText(skills.toString());

        // Without a server picture the layout's logo stays.
        if (profile.getPurohitProfilePic() != null && !profile.getPurohitProfilePic().isEmpty()) {
            // Picasso loads the picture asynchronously and passes it through
            // SignUpActivity.CircleTransform before setting it.
            Picasso.with(getActivity()).load(profile.getPurohitProfilePic()).transform(new SignUpActivity.CircleTransform()).into(ImageViewProfilePic);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, which is why the response callback checks
        // TextViewUserName for null.
        unbinder.unbind();
    }
}
