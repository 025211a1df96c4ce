/*
 * Fills a vertical RecyclerView with the user inclusions handed to this fragment. onCreateView
 * inflates the layout, binds the view fields through ButterKnife and sets up the list. It then
 * reads a List of UserInclusions stored under the key "Valuuee" in the fragment arguments. That
 * list goes to a UserMatrialAdapter, together with a separate UserInclusions array.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import belnevo.codegen.com.belnevo.Adapter.UserMatrialAdapter;
import belnevo.codegen.com.belnevo.Pojo.PanditInclusions;
import belnevo.codegen.com.belnevo.Pojo.UserInclusions;
import belnevo.codegen.com.belnevo.R;

/**
 * Shows the list of user inclusions passed in through the fragment's arguments.
 */
public class UserMatrilFragment extends Fragment
{
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<UserInclusions> userInclusions;
    PanditInclusions[] panditInclusionPojos;
    UserInclusions[] userInclusionPojos;
    UserMatrialAdapter userMatrialAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = layoutInflater.inflate(R.layout.user_list_fragment, container, false);
        // The binding has to come before recyclerView is touched below, because this call is what
        // fills the field.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need no relayout of the parent.
        recyclerView.setHasFixedSize(true);

        userInclusions = new ArrayList<>();
        // Both arrays are created anew on every call with 1000 slots and no elements set; only
        // userInclusionPojos is passed on to the adapter.
        panditInclusionPojos = new PanditInclusions[1000];
        userInclusionPojos = new UserInclusions[1000];
        // The lists come in the fragment's arguments, which every host sets.
        Intent intent = getActivity().getIntent();
        if (intent != null)
        {

            Bundle bundle = getArguments();
            bundle.getString("status");
            List<UserInclusions> inclusions = (List<UserInclusions>) bundle.getSerializable("Valuuee");

            // With an empty list no adapter is set, and the RecyclerView shows nothing.
            if (inclusions.size() != 0)
            {
                // Each pass stores the same list and installs a fresh adapter, so the list shows
                // the adapter from the last pass; with three items, three adapters are built and
                // the third one stays.
                for (int i = 0; i < inclusions.size(); i++)
                {
                    userInclusions = inclusions;

                    userMatrialAdapter = new UserMatrialAdapter(getContext(), userInclusionPojos, inclusions);
                    recyclerView.setAdapter(userMatrialAdapter);

                }
            }
        }
        return rootView;
    }
}
