/*
 * Lists the entries of AtcarConstant.lignes in a spinner and, when one is selected, opens the
 * matching PDF from AtcarConstant.lignesFolder in whatever app handles application/pdf. The file
 * name is the line name plus ".pdf", so the list entries and the file names on disk must match. A
 * missing file is skipped without notice, while a missing viewer app shows a toast. createData
 * must run before setupView, since the adapter wraps _datas.
 */
package com.jm.creaastuce;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jm.creaastuce.utils.AtcarConstant;
import com.jm.creaastuce.utils.MySpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlanActivity extends Activity {
	
	private List<String> _datas = null;
	/**
	 * Index into AtcarConstant.lignes, -1 until a selection; the runnable reads it when it runs,
	 * so it uses the latest pick.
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
	    					
	    				// For a selected entry "L1" the path is lignesFolder followed directly by
	    				// "L1.pdf"; nothing is inserted between them, so lignesFolder must end
	    				// with a separator.
	    				File file = new File(AtcarConstant.lignesFolder+AtcarConstant.lignes[idSelected]+".pdf");
	    				if (file.exists()) {
	    					Log.v("PlanActivity.OnselectedListener","file exist");
	    					Uri path = Uri.fromFile(file);
	    					Intent intent = new Intent(Intent.ACTION_VIEW); //on ouvre une activité
	    					intent.setDataAndType(path, "application/pdf");
	    					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    					// startActivity throws ActivityNotFoundException when no installed app
	    					// accepts a PDF view intent, and it is caught here to show a toast.
	    					try {
	    						startActivity(intent);
	    					} catch (ActivityNotFoundException e) {
	    						Toast.makeText(getApplicationContext(), 
	    						"No Application Available to View PDF", Toast.LENGTH_SHORT).show();
	    					}
	    				}
	    			}
	    			});
	    	}
	    		
	    	public void onNothingSelected(AdapterView<?> arg0) {}

	    });
	}

	
	/**
	 * Copies the constant array in order, so spinner position i indexes AtcarConstant.lignes[i] in
	 * the listener above.
	 */
	private void createData() {
		this._datas = new ArrayList<String>();
	    for (int i = 0; i < AtcarConstant.lignes.length; i++) {
	    	this._datas.add(AtcarConstant.lignes[i]);
	    }
	}
}
