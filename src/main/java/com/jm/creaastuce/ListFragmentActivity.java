/*
 * Lists the entries of AtcarConstant.lignes in a spinner. On each selection it stores the chosen
 * position in this activity's own intent as the "index" extra, then swaps a new ViewerFragment
 * into the mainFragement container. The extra is written before the fragment is created.
 * createData must run before setupView, because the adapter is built from _datas.
 */
package com.jm.creaastuce;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jm.creaastuce.fragments.ViewerFragment;
import com.jm.creaastuce.utils.AtcarConstant;
import com.jm.creaastuce.utils.MySpinner;

import java.util.ArrayList;
import java.util.List;

public class ListFragmentActivity extends FragmentActivity {
	
	private List<String> _datas = null;
	/**
	 * Position of the last selected line, -1 until the spinner reports a selection; the posted
	 * runnable reads it when it runs, so it sees the latest pick.
	 */
	public int idSelected = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.plans);
			
			createData();
			setupView();
		}
	
	private void setupView() {
		MySpinner spinner = (MySpinner) this.findViewById(R.id.myspinner);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, _datas);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		
		  //Gestion du click sur un item du spinner
	    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    		
	    	public void onItemSelected(AdapterView<?> adapter, View v,
	    		int position, long id) {
	    			idSelected = position;
	    			Log.v("spinner.onItemSelected", "idSelected="+idSelected);
	    			runOnUiThread(new Runnable() {
	    			public void run() {
	    				Intent data = getIntent(); // data est un objet de type Intent
	    				data.putExtra("index", idSelected);
	    				try {
	    					FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
	    					Fragment viewerDetails = new ViewerFragment();
	    					// replace removes any fragment already in the container, so one viewer
	    					// is shown at a time.
	    					fragmentTransaction.replace(R.id.mainFragement, viewerDetails);
	    					fragmentTransaction.commit();
	    					if (viewerDetails.isAdded()) {
	    						Log.e("ListFragmentActivity.","viewDetails is added");
	    					}
	    					viewerDetails.onAttach(ListFragmentActivity.this);
	    				
	    				} catch (ActivityNotFoundException e) {
	    					Toast.makeText(getApplicationContext(), 
	    					"No Application Available to View PDF", Toast.LENGTH_SHORT).show();
	    				}
	    			}
	    			});
	    	}
	    		
	    	public void onNothingSelected(AdapterView<?> arg0) {}

	    });
	}

	
	private void createData() {
		this._datas = new ArrayList<String>();
	    // Copies the constant array into a list for the adapter, in the same order, so spinner
	    // position i is AtcarConstant.lignes[i]; an empty array gives an empty spinner.
	    for (int i = 0; i < AtcarConstant.lignes.length; i++) {
	    	this._datas.add(AtcarConstant.lignes[i]);
	    }
	}
}
