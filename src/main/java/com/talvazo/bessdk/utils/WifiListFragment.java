/*
 * Shows the SSIDs from the device's latest Wi-Fi scan as a list and passes a tapped SSID to the
 * hosting activity. onAttach stores the activity as a SendMessageCommunitor. onCreate reads the
 * scan results once and builds the adapter from them. onListItemClick then looks up the same
 * wifiResults list by row position, so the rows and that list must stay in the same order.
 */
package com.talvazo.bessdk.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.quaritra.allbase.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiListFragment extends ListFragment {
    private TextView titleView;

    String[] Flist;
    private ListView listView;

    private SimpleAdapter adapter;
    private String TAG=WifiListFragment.class.getName();
    private WifiManager wifiManager;
    List<ScanResult> wifiResults;

    List<ScanResult> lastScanResults=null;
    private SendMessageCommunitor sendMessage;

    public WifiListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment1, container, false);

        // ListFragment finds its list by the id android.R.id.list, so the adapter set in onCreate
        // appears in this view.
        listView = (ListView) view.findViewById(android.R.id.list);

        titleView=(TextView) view.findViewById(R.id.tv);
        titleView.setText("Wifi List");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // This returns the results of the last completed scan and starts no new scan, so the list
        // can be empty or out of date.
        wifiResults=wifiManager.getScanResults();

        String wifiList[]=new String[wifiResults.size()];

        if(wifiResults!=null){
            for(int i = 0; i < wifiResults.size(); i++){
                wifiList[i] = wifiResults.get(i).SSID;
            }
        }
        String fileList[]=new String[wifiResults.size()];
        if(wifiResults==null){
            fileList[0]="NoWiFi";
            wifiList=fileList;
        }
        // Each row map holds the single key "title", which the adapter binds to the R.id.title
        // view of the listtest row layout.
        adapter = new SimpleAdapter(getActivity(),getData(wifiList),R.layout
                .listtest,new String[]{"title"},new int[]{R.id
                .title});
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(@NonNull ListView l, @NonNull View v, int position, long id) {

        super.onListItemClick(l, v, position, id);
        // The position indexes wifiResults directly, which works because getData adds the rows in
        // the same order as the scan results.
        ScanResult scanResult=wifiResults.get(position);
        // The SSID is shown and sent to the activity only when enabling Wi-Fi returns true;
        // otherwise a toast says Wi-Fi is not on.
        if(wifiManager.setWifiEnabled(true)){ // 打开wifi


            Toast.makeText(getActivity(), scanResult.SSID, Toast.LENGTH_LONG).show();
            sendMessage.sendMessage(scanResult.SSID);
        }else{
            Toast.makeText(getActivity(), "wifi没打开", Toast.LENGTH_LONG).show();
        }
    }

    private List<? extends Map<String , ?>> getData( String []wifiList){
        List<Map<String , String >> list=new ArrayList<>();
        for (int i = 0; i < wifiList.length; i++) {
            Map<String,String> map=new HashMap<>();
            map.put("title", wifiList[i]);

            list.add(map);
        }
        return list;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // SendMessageCommunitor, and onListItemClick depends on this field being set.
        sendMessage  = (SendMessageCommunitor)activity;
    }
}
