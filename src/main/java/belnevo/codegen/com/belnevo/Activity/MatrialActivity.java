/*
 * Shows a two-tab pager of material lists. onCreate copies two serialized lists from the launch
 * intent into one shared bundle. Pager then hands that same bundle as arguments to whichever
 * fragment it builds: MatrialListFragment for the first tab and UserMatrilFragment for the second.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import belnevo.codegen.com.belnevo.Fragment.MatrialListFragment;
import belnevo.codegen.com.belnevo.Fragment.UserMatrilFragment;
import belnevo.codegen.com.belnevo.Pojo.BookingDetails;
import belnevo.codegen.com.belnevo.Pojo.PanditInclusions;
import belnevo.codegen.com.belnevo.Pojo.UserInclusions;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

public class MatrialActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener{
    BookingDetails[]bookingDetails;
    PanditInclusions[]panditInclusionPojos;
    UserInclusions[]userInclusionPojos;
    /**
     * Shared argument bundle; both fragments receive this one object as their arguments.
     */
    Bundle bundle=new Bundle();
    Intent intent;
    MyPreference myPreference;
    List<BookingDetails> panditInclusionList=new ArrayList<>();
    List<BookingDetails> userInclusionList=new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ProgressDialog progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrial);
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager=findViewById(R.id.viewpager);
        myPreference=new MyPreference(this);

        tabLayout = findViewById(R.id.tabs);

         panditInclusionPojos=new PanditInclusions[1000];
        userInclusionPojos=new UserInclusions[1000];
        // These two tabs give the count of 2 that Pager is built with below.
        tabLayout.addTab(tabLayout.newTab().setText("Your Material"));
        tabLayout.addTab(tabLayout.newTab().setText("Customer Material"));
        toolbar.setNavigationIcon(R.drawable.ic_back_while);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        setTitle("Material List");

        // The two lists of the launch intent are copied into the shared bundle, under keys
        // "Valuue" and "Valuuee", with status "0".
        intent = getIntent();
        if (intent != null) {
            // This local bundle shadows the field, so the writes below reach the field only
            // through this.bundle.
            Bundle bundle = intent.getExtras();
            bundle.getString("status");
            // Unchecked casts: each value is whatever list the caller stored under that key, or
            // null when the key is absent.
            List<BookingDetails> panditInclusions= (List<BookingDetails>) bundle.getSerializable("Valuue");
            List<BookingDetails> userInclusions= (List<BookingDetails>) bundle.getSerializable("Valuuee");
            this.bundle.putSerializable("Valuue", (Serializable) panditInclusions);
            this.bundle.putString("status", "0");
            this.bundle.putSerializable("Valuuee", (Serializable) userInclusions);



        }

        Pager adapter = null;



        // tabLayout.getTabCount() is 2 at this point, so the pager has two pages.
        adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount(),this.bundle);

        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when switching
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles, so
        // the two texts are set again right after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("Your Material");
        tabLayout.getTabAt(1).setText("Customer Material");

        // The three listener callbacks below do nothing; tab clicks still switch pages through the
        // link that setupWithViewPager set up.
        tabLayout.setOnTabSelectedListener(this);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Page adapter whose page count and shared bundle are fixed at construction.
     */
    public class Pager extends FragmentStatePagerAdapter {

        //integer to count number of tabs
        int tabCount;
        Bundle bundle;


        public Pager(FragmentManager fm, int tabCount, Bundle bundle) {

            super(fm);
            this.tabCount = tabCount;
            this.bundle=bundle;
        }

        /**
         * Position 0 gives MatrialListFragment and position 1 gives UserMatrilFragment, each with
         * the same bundle.
         */
        @Override
        public Fragment getItem(int position) {

            //Returning the current tabs

            switch (position) {
                case 0:
                    MatrialListFragment matrialListFragment = new MatrialListFragment();
                    matrialListFragment.setArguments(bundle);
                    Log.i("AsAAAA",bundle.toString());
                    return matrialListFragment;

                case 1:
                    UserMatrilFragment userMatrilFragment = new UserMatrilFragment();
                    userMatrilFragment.setArguments(bundle);
                    return userMatrilFragment;
                default:
                    return null;
            }
        }

        /**
         * Returns the tab count given at construction, which is 2 in this activity.
         */
        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
