/*
 * Inflates the all-transaction screen, sets the host activity's title and uses ButterKnife to bind
 * three row layouts by id. Only the first row gets a click handler, which opens the transaction
 * details activity with no extras.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import belnevo.codegen.com.belnevo.Activity.TransactionDetailsActivity;
import belnevo.codegen.com.belnevo.R;

public class AllTransactionFragment extends Fragment
{

    @BindView(R.id.relativ1)
    RelativeLayout relativ1;

    @BindView(R.id.relativ2)
    RelativeLayout relativ2;

    @BindView(R.id.relativ3)
    RelativeLayout relativ3;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_transaction_fragment, container, false);
        getActivity().setTitle("All Transaction");
        // Binding must come before the listener below, because relativ1 stays null until bind
        // fills it from the inflated view.
        unbinder = ButterKnife.bind(this, view);

        relativ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent transaction_details = new Intent(getActivity(),TransactionDetailsActivity.class);
                startActivity(transaction_details);
            }
        });

        return view;
    }
}
