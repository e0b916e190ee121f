/*
 * Shows a list of events that is filled once, while the fragment's view is created, from the
 * records DB_sqlit.get_evaint_record returns, wrapped in an evants_Adapter.
 */
package com.obviza.hijricalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class evants_Fragment extends Fragment {
    View view;
    ListView evants_listview;

    public evants_Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_evants, container, false);
        // ShowData reads this field, so it must be set before ShowData runs. Calling ShowData
        // before onCreateView fails on a null list view.
        evants_listview=view.findViewById(R.id.evants_listview);
        ShowData();
        return view;
    }

    /**
     * Lists every stored event.
     */
    public  void ShowData(){
        // Assumes the host activity is an AppCompatActivity. A new DB_sqlit is built and queried
        // on every call.
        evants_listview.setAdapter(new evants_Adapter((AppCompatActivity) getActivity(), new DB_sqlit(getContext()).get_evaint_record(), ""));
    }
}
