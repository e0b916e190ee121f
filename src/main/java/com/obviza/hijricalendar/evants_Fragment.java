package com.obviza.hijricalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Fragment that inflates fragment_evants and keeps the list view found in it; the list content
 * comes from ShowData.
 */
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

    /**
     * The layout is inflated with attachToParent false because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_evants, container, false);
        // Looked up in the freshly inflated view, so this field stays null until onCreateView has
        // run.
        evants_listview=view.findViewById(R.id.evants_listview);
        ShowData();
        return view;
    }

    /**
     * Builds eight fixed entries alternating two templates; every entry has reminder 0, reminder
     * time "1" and repeat 0.
     */
    public  void ShowData(){
        ArrayList<events_item> listitem=new ArrayList<>();

        listitem.add(new events_item("test","godrat","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("Days Of The Year","Historic and important events from throughout history. Our today in history database","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("test","godrat","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("Days Of The Year","Historic and important events from throughout history. Our today in history database","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("test","godrat","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("Days Of The Year","Historic and important events from throughout history. Our today in history database","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("test","godrat","7/12/1443","10/11/2022","10:14 am",0,"1",0));
        listitem.add(new events_item("Days Of The Year","Historic and important events from throughout history. Our today in history database","7/12/1443","10/11/2022","10:14 am",0,"1",0));
    }
}
