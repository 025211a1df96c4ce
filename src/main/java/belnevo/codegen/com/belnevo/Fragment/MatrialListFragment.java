/*
 * Shows a vertical list of PanditInclusions taken from the fragment's arguments. onCreateView
 * inflates the layout and binds the RecyclerView. It then reads the list stored under "Valuue" and
 * hands it to a ServiceMatrialAdapter, together with an array of 1000 null slots.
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

import java.util.List;

import belnevo.codegen.com.belnevo.Adapter.ServiceMatrialAdapter;
import belnevo.codegen.com.belnevo.Pojo.BookingDetails;
import belnevo.codegen.com.belnevo.Pojo.PanditInclusions;
import belnevo.codegen.com.belnevo.Pojo.UserInclusions;
import belnevo.codegen.com.belnevo.R;

/**
 * Shows the purohit's material list passed in through the fragment's arguments.
 */
public class MatrialListFragment extends Fragment {

    List<BookingDetails> bokign;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ServiceMatrialAdapter serviceMatrialAdapter;
    Unbinder unbinder;
    PanditInclusions panditInclusionPojos[];
    UserInclusions userInclusionPojos[];


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.matrials_list_fragment, container, false);
        ButterKnife.bind(this, rootview);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Both arrays start with 1000 null slots; only the PanditInclusions one reaches the
        // adapter.
        panditInclusionPojos = new PanditInclusions[1000];
        userInclusionPojos = new UserInclusions[1000];


                Intent intent = getActivity().getIntent();
        // Only the activity's intent is checked here. The values below are read from the
        // fragment's arguments, which must have been set before the view is created.
        if (null != intent) { //Null Checking
            Bundle bd = getArguments();




            bd.getString("status");



            // The key is spelled "Valuue". The sender must use the same key and put a Serializable
            // list of PanditInclusions under it.
            List<PanditInclusions> inclusions = (List<PanditInclusions>) bd.getSerializable("Valuue");



            // An empty list sets no adapter and leaves the RecyclerView blank. A non-empty list
            // ends with one adapter over the whole list, since every pass builds the same adapter
            // from the same arguments.
            if (inclusions.size() != 0 ){

                for (int i = 0 ; i <inclusions.size() ; i++){


                    serviceMatrialAdapter = new ServiceMatrialAdapter(getContext(),panditInclusionPojos,inclusions);
                    recyclerView.setAdapter(serviceMatrialAdapter);
                }
            }

        }
        return rootview;
    }


}
