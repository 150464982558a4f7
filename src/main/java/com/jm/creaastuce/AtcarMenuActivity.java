/*
 * Shows the home menu and, on a background thread started at creation, copies the "lignes" asset
 * folder into a folder on external storage named after the package. myClickHandler sends each menu
 * button to its screen: the plans list, the hours, the video, or an activity in another package
 * launched by class name. When that package is not installed, it opens the package's market page
 * instead.
 */
package com.jm.creaastuce;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jm.creaastuce.utils.AssetsUtils;
import com.jm.creaastuce.utils.AtcarConstant;

public class AtcarMenuActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Fenetre d'accueil
		setContentView(R.layout.main) ;
		
		// The copy runs off the UI thread so file I/O does not hold up onCreate; nothing waits for
		// it, so a screen opened right away may find the files not yet copied.
		new Thread(new Runnable() {
			@Override
			public void run() {
				copyDatabaseAndFiles();
			}
		}).start(); 
		
	}
	
	 /**
	  * Dispatches on the id of the clicked view; an id not listed matches no case and does
	  * nothing.
	  */
	 public void myClickHandler(View target)   {
	            // Gérer le clic
	     switch(target.getId())  {
	            
	     case R.id.plan_button:
		     Intent data = new Intent(getApplicationContext(), ListFragmentActivity.class); //on ouvre une vues
		     startActivity(data);
		     break ;
		    
		case R.id.blog_button:
			 PackageManager pm = getPackageManager();
			 try{
				 // getPackageInfo serves only as an existence test: it throws
				 // NameNotFoundException when the package is absent, which sends control to the
				 // market fallback before any launch is attempted.
				 pm.getPackageInfo(AtcarConstant.namePackageCyclic, PackageManager.GET_ACTIVITIES);
		        	Intent subAct = new Intent(Intent.ACTION_VIEW,Uri.parse("application/vnd.android.package-archive"));
					subAct.setClassName(AtcarConstant.namePackageCyclic, AtcarConstant.nameClassLaunch);
					startActivity(subAct);
			 } catch (PackageManager.NameNotFoundException e) {
				 // Application absente : ouvrir sa fiche sur le market
				 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jm.pocket")));
				 e.printStackTrace();
			 }
			 
			 break;
		 
		case R.id.horaire_button:
			Intent datahour = new Intent(getApplicationContext(), PassageHeureActivity.class); //on ouvre une vues
		     startActivity(datahour);
			 break;
			 
		case R.id.amis_button:
			 Intent friend = new Intent(getApplicationContext(), VideoActivity.class); //on ouvre une vues
		     startActivity(friend);
			 break;
			 
	     }
	      
	  }
	 
	 // Copie des fichiers "assets" (lignes) sur le telephone
		public void copyDatabaseAndFiles()   { 
			String packageName = this.getApplicationInfo().packageName; 
			// The target folder is built from the runtime package name; AssetsUtils.copy gets this
			// activity as the context to read the assets through.
			String plansFolder = "/mnt/sdcard/"+packageName+ "/lignes/"; 
			AssetsUtils.copy(this, "lignes", plansFolder);
		}
	
}
