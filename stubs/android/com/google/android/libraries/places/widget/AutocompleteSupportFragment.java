/*
 * Unlike the Places SDK, the selected place is named by the typed query itself, and finding no
 * match, or a Geocoder IOException, reaches onError.
 */
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Places SDK's search box (not served): a search field whose text is looked up
 * with the platform Geocoder when the search key is pressed; the first match is the selected place.
 */
public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener listener;

    /**
     * The fields are ignored in this stub, unlike the SDK, which returns only the fields asked
     * for.
     */
    public void setPlaceFields(List<Place.Field> fields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final EditText search = new EditText(getContext());
        search.setHint("Search a place");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString());
                return true;
            }
        });
        return search;
    }

    private void search(String query) {
        if (listener == null) {
            return;
        }
        try {
            List<Address> found = new Geocoder(requireContext()).getFromLocationName(query, 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query;
                listener.onPlaceSelected(new Place(query, line,
                        new LatLng(address.getLatitude(), address.getLongitude())));
                return;
            }
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for " + query));
        } catch (IOException e) {
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
        }
    }
}
