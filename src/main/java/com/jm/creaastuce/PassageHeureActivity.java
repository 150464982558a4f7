/*
 * Lets the user pick a line, then a direction, then a stop from three chained spinners, and on the
 * search button fetches the next departures for that stop and shows them as text. Picking a line
 * fills the direction spinner through LineInfo, and picking a direction fills the stop spinner, so
 * each level's lists exist only after the level above has been chosen. The search runs loadHours
 * on a worker thread, which writes printHours; mUpdateResults then puts that text into the
 * TextView on the UI thread through mHandler. Line logos are downloaded in the background at
 * startup.
 */
package com.jm.creaastuce;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jm.creaastuce.utils.AtcarConstant;
import com.jm.creaastuce.utils.LineAdapter;
import com.jm.creaastuce.utils.LineInfo;
import com.jm.creaastuce.utils.ListPassageAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PassageHeureActivity extends Activity {

	/**
	 * The line lists are read from LineInfo in onCreate and looked up by the same spinner
	 * position, so entry i of each refers to the same line.
	 */
	List<String> lineNameList;
	List<String> lineIdList;
	List<String> lineTypeList;
	List<String> lineLogoList;
	/**
	 * These stay null until the first line and direction selections fill them, and each later
	 * selection replaces them with the lists for the new line or direction.
	 */
	List<String> directionIdList = null;
	List<String> directionNameList = null;
	List<String> stopCityList = null;
	List<String> stopIdList = null;
	List<String> stopNameList = null;
	List<String> hoursList = null;
	List<String> terminusList = null;
	List<String> waitingTimeList = null;

	LineInfo lineTcar;
	/**
	 * Parsed from the selected list entries; written by the spinner listeners on the UI thread and
	 * read by loadHours on the worker thread.
	 */
	Integer lineCode = 0; 
	Integer lineDirection = 0; 
	Integer lineId = 0; 
	String lineName = "";
	Integer lineStop = 0;
	Integer lineType = 0;
	Integer stopId = 0;
	/**
	 * Created while the activity is built on the UI thread, so runnables posted to it from worker
	 * threads run on the UI thread.
	 */
	final Handler mHandler = new Handler();

	ProgressDialog pd;

	// Create runnable for posting
	final Runnable mUpdateResults = new Runnable() {
			public void run() {
					updateResultsInUi();
			}
	};
	/**
	 * printHours carries text from loadHours to updateResultsInUi; a search that sets nothing
	 * leaves the previous search's text in place.
	 */
	String mResults = "";
	String printHours = "";

	/**
	 * Holds the connection of the logo download in progress; saveLogo assigns a new one for each
	 * file it fetches and disconnects it in its finally block.
	 */
	HttpURLConnection connection;

	/**
	 * Downloads the logo at url into the logo folder as fileName. It only does so when that file
	 * does not exist yet, so each logo is fetched once. Nothing happens if the folder cannot be
	 * made or the logo cannot be fetched, and a copy that fails midway is removed, so the logo is
	 * fetched again next time.
	 */
	private void saveLogo(String fileName, String url) {
		if(checkFolderLogoAccess()){ //si permission d'accès au dossier OK
			File logoFile = new File(AtcarConstant.atcarFolderLogo+"/"+fileName);
			if ( ! logoFile.exists() ) {
				InputStream in = null;
				try {
			 		URL logoUrl = new URL( url );
			 		connection = (HttpURLConnection) logoUrl.openConnection(); //création de la connection
			 		connection.setDoInput(true); //représente les données en entrée -  true car on récupère un flux
			 } catch (MalformedURLException e) {
			 		e.printStackTrace();
			 		return;
			 } catch (IOException e) { 
				 e.printStackTrace();
				 return;
			 }
			 try {
				 connection.connect();
			 } catch (IOException e) { 
				 e.printStackTrace();
				 return;
			 }
			 try {
				 in = connection.getInputStream(); //on envoie une réponse au serveur, on l'affecte à un flux en INPUT
			 } catch (IOException e) {
				 e.printStackTrace();
				 return;
			 }
			 FileOutputStream fos = null;
			 try {
				 fos = new FileOutputStream(logoFile);
				 byte[] buf = new byte[1024];
				 int len;
				 // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
				 while ((len = in.read(buf)) > 0) {
				 fos.write(buf, 0, len);
				 }
				 fos.close();
				 in.close();
			 } catch (FileNotFoundException e) {
				 Log.e("Panel", "FileNotFoundException", e);
			 } catch (IOException e) {
				 Log.e("Panel", "IOEception", e);
				 logoFile.delete();
			 } finally {
				 try {
					 // Runs on every outcome of the copy, so the streams are closed and the
					 // connection released even when writing fails; errors raised while closing
					 // are ignored.
					 if (fos != null) fos.close();
					 in.close();
				 } catch (IOException e) {
				 }
				 connection.disconnect();
			 }
		}
	}
}
	/**
	* Check the accessibility of the package folder for Logos 
	* @return true if the folder exists or could be created
	*
	*/
	private boolean checkFolderLogoAccess() {
		 boolean ok=false;
	 
		 File dir = new File(AtcarConstant.atcarFolderLogo);
			 if (dir.exists()) { //dossier exist
				 ok=true;
			 } else {
			 // mkdirs also creates missing parent folders and returns false when the folder could
			 // not be made, which leaves ok false.
			 if (dir.mkdirs()) { // création répertoire
					 ok=true;
			 }
	 
		 }
		 return ok;
	 }
	
@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.horaires);
			
	
			LineAdapter lineAdapter; 
			List <List<String>> listeComplete = new ArrayList<List<String>>();
			
			ListView maliste = (ListView) findViewById(R.id.maliste);
			// Starts with a null data source; search results are shown in the lop TextView, not in
			// this list.
			maliste.setAdapter(new ListPassageAdapter(getApplicationContext(), null));

			// Obtenir line adaptator et spinner lineId
			lineTcar = new LineInfo();
			 // initLine is called before the line lists are read, and both the logo thread and the
			 // adapter below use those lists.
			 lineTcar.initLine();
			 lineNameList = lineTcar.getLineName(); 
			 lineIdList = lineTcar.getLineId(); 
			 lineTypeList= lineTcar.getLineType();
			 lineLogoList=lineTcar.getLineLogo();
			 
			 // The logos are fetched off the UI thread, which must not wait on the network; the
			 // line spinner is redrawn with them once they are saved.
			 new Thread()
			 {
				 public void run() {
					 for(String fileName : lineLogoList ){
						 // Keeps only the text after the last '/', so a logo path such as
						 // /img/l1.png is saved as l1.png; a path with no '/' is kept whole, since
						 // lastIndexOf returns -1.
						 String fileOut = fileName.substring(fileName.lastIndexOf('/') +1,fileName.length());			 
						 saveLogo(fileOut, "http://www.tcar.fr"+fileName);
					 }
					 // Posted after every logo has been tried, so the spinner redraws once with
					 // whichever files were saved.
					 mHandler.post(new Runnable() {
						 public void run() {
							 ((LineAdapter) ((Spinner) findViewById(R.id.maspinner_ligne)).getAdapter()).notifyDataSetChanged();
						 }
					 });
				 }
			 }.start();
			 
			 // listeComplete holds the logos at index 0 and the names at index 1, the order in
			 // which LineAdapter receives them.
			 listeComplete.add(lineLogoList);
			 listeComplete.add(lineNameList);
			 
			 lineAdapter = new LineAdapter(getApplicationContext(),R.layout.linerow,listeComplete);
			 Spinner lineSpinner = (Spinner) findViewById(R.id.maspinner_ligne);
			 lineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			 for (int ii = 0; ii < lineNameList.size(); ii++) { 
				 lineAdapter.add(lineNameList.get(ii));
			 } 
			 
			 lineSpinner.setAdapter(lineAdapter);
			 
			 lineSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				 private List<String> lineIds = lineIdList;
				 private List<String> lineTypes = lineTypeList;
				 
				 @Override
				 public void onItemSelected(AdapterView<?> parent, View view,
				 int position, long id) {
				 	 // Ids and types are parsed as integers, so every entry of lineIdList and
				 	 // lineTypeList must be numeric.
				 	 lineId = Integer.parseInt(lineIds.get(((Spinner) findViewById(R.id.maspinner_ligne))	.getSelectedItemPosition()));
				 	 lineType = Integer.parseInt(lineTypes.get(((Spinner) findViewById(R.id.maspinner_ligne))	.getSelectedItemPosition()));
					 // Refilling the directions gives the direction spinner a new adapter, which
					 // normally makes it report a selection and refill the stops, so one line
					 // change carries through both lower levels.
					 chooseDirectionInit(); 
				 }
				 
				 @Override
				 public void onNothingSelected(AdapterView<?> parent) {
				 			
				 }

			 });

			 Spinner directionSpinner = (Spinner) findViewById(R.id.maspinner_id); 
			 directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			 {
				 @Override
				 public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				 	 	// directionIdList is the list filled by the latest chooseDirectionInit, so
				 	 	// it matches the adapter now in this spinner.
				 	 	lineDirection = Integer.parseInt(directionIdList.get(((Spinner) findViewById(R.id.maspinner_id)).getSelectedItemPosition()));
				 		chooseStopInit(); 
				 }
				 @Override
				 public void onNothingSelected(AdapterView<?> parent){
				 }
			 });
			 
			 Spinner stopSpinner = (Spinner) findViewById(R.id.maspinner_type); 
			 stopSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			 {
				 @Override
				 public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				 	 	// Only records the stop; loadHours reads the stop spinner again itself at
				 	 	// search time.
				 	 	lineStop = Integer.parseInt(stopIdList.get(((Spinner) findViewById(R.id.maspinner_type)).getSelectedItemPosition()));
				 }
				 @Override
				 public void onNothingSelected(AdapterView<?> parent){
				 }
			 });

			 View button = findViewById(R.id.recherche); 
			 button.setOnClickListener(new View.OnClickListener() 
			 {
				 public void onClick(View v) {
					 // The last two arguments make the dialog indeterminate and cancelable; the
					 // worker thread dismisses it once loading ends.
					 pd = ProgressDialog.show(PassageHeureActivity.this, "","Veuillez patienter pendant le chargement des horaires ...",	true, true); 
					 new Thread()
					 {
						 public void run() { 
							 // Runs off the UI thread; the text reaches the screen only through
							 // mUpdateResults posted to mHandler. With no stop or line code loaded,
							 // the hours are shown as unavailable.
							 try {
								 // Asks for at most 5 departures; only the real-time branch of
								 // loadHours uses this limit.
								 loadHours(5); 
							 } catch (RuntimeException e) {
								 printHours = "Les horaires sont actuellement indisponibles.";
							 }
							 // The text is queued for display before the dialog is dismissed,
							 // whether loading succeeded or fell back to the unavailable message.
							 mHandler.post(mUpdateResults);
							 pd.dismiss();
						 }
					 }.start();
				 } 
			 });
	}
		

	/**
	 * Called from the line listener. It passes the directions URL for lineId to LineInfo, then
	 * builds a new adapter from the returned names, so any earlier direction choice is dropped.
	 */
	private void chooseDirectionInit() {
		ArrayAdapter<String> directionAdapter; 
		Spinner directionSpinner = (Spinner) findViewById(R.id.maspinner_id);
		directionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		directionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
		
		 lineTcar.initDirection(AtcarConstant.urlGetDirections + lineId);
		 directionNameList = lineTcar.getDirectionName();
		 directionIdList = lineTcar.getDirectionId();
		 
		 for (int j = 0; j < directionNameList.size(); j++) {
		 	directionAdapter.add(directionNameList.get(j));
		 }
		 directionSpinner.setAdapter(directionAdapter);
	}
		
	private void chooseStopInit() {	
		ArrayAdapter<String> stopAdapter; 
		Spinner stopSpinner = (Spinner) findViewById(R.id.maspinner_type);
	
		stopAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item); 
		stopAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

		 // Stops depend on both line and direction: lineId is appended to the base URL and
		 // lineDirection is sent as ligSens.
		 lineTcar.initStops(AtcarConstant.urlGetStops + lineId + "&ligSens=" + lineDirection);
		 stopNameList = lineTcar.getStopName();
		 stopCityList = lineTcar.getStopCity();
		 stopIdList = lineTcar.getStopId();

		 for (int k = 0; k < stopNameList.size(); k++) { 
		 		stopAdapter.add(stopNameList.get(k));
		 }
		 stopSpinner.setAdapter(stopAdapter);
	}
		
	/**
	 * lineType 0 builds printHours from real-time waiting times. lineType -1 builds it from the
	 * scheduled hours and itineraries fetched into hoursList and terminusList. Any other type loads
	 * nothing.
	 */
	private void loadHours(int nbDeparturesWanted) {
		Integer hours = 0;
		 
		// Looks up the line's code from lineId first, because the real-time request below is keyed
		// by lineCode rather than lineId.
		lineTcar.initLineCode("http://www.tcar.fr/WebServices/xgoatService/xLine/getLineInfos.asp?uId=TCAR01&ligID=" + lineId);
		lineCode = lineTcar.getCodeLine();
		
		// stopId is read again from the stop spinner at search time, so it matches the stop shown
		// on screen.
		stopId = Integer.parseInt(stopIdList.get(((Spinner) findViewById(R.id.maspinner_type)).getSelectedItemPosition()));
		
		final Calendar calendar = Calendar.getInstance();
		// The current hour is used only by the scheduled branch below to build startHour.
		hours = calendar.get(Calendar.HOUR_OF_DAY); 
		
		Log.v("LoadHour",
				calendar.get(Calendar.HOUR_OF_DAY)+ ":" + calendar.get(Calendar.MINUTE) 
				+ ":"+ calendar.get(Calendar.SECOND));	
		
		if (lineType==0){
			lineTcar.initHours("http://www.tcar.fr/SiriSoapClient/getStopTimetable.aspx?uId=INEO:Operator:Cityway:LOC&ligno="	+ lineCode + "&ptano=" + stopId + "&sens=" + lineDirection);
		Log.v("loadHour+url",
			"http://www.tcar.fr/SiriSoapClient/getStopTimetable.aspx?uId=INEO:Operator:Cityway:LOC&ligno="
				+ lineCode + "&ptano=" + stopId + "&sens="
				+ lineDirection);
		
		// Both lists are indexed together by ptab, so terminus i belongs to waiting time i.
		terminusList = lineTcar.getTerminus();
		waitingTimeList = lineTcar.getWaitingTime();
		
		for(String waitingTimeText : waitingTimeList){
			Log.v("loadHour","waitingtime: "+waitingTimeText+" taille:"+waitingTimeList.size());
		}
	
		try {
				String hoursText = "";
				int ptab = 0;
				int i = 0;
				String minute;
				if ( nbDeparturesWanted < waitingTimeList.size()) ptab=0; // only nearest hour
		
					if (waitingTimeList.size()-1 >= 0) { // valid the hourList (size > 0)
						// Waiting times are parsed as whole minutes; a non-numeric one throws, and
						// the catch below sets the unavailable message.
						int waitingTime =  Integer.parseInt(waitingTimeList.get(ptab));
						
						// At 10:55 with a first wait of 7 the calendar becomes 11:02, and the
						// minute is padded to "02" (a single-digit minute gets a leading zero), so
						// the first line reads 11:02.
						calendar.add(Calendar.MINUTE, waitingTime ); // add waiting time in minutes
						if(calendar.get(Calendar.MINUTE)>=10) minute = Integer.toString(calendar.get(Calendar.MINUTE));
						else minute = "0"+ calendar.get(Calendar.MINUTE);
						
						// Stops after nbDeparturesWanted lines or at the end of the list,
						// whichever comes first: with 3 waits and 5 wanted, 3 lines are built.
						for (i = 0; i < waitingTimeList.size() && i < nbDeparturesWanted; i++)  {// the first nbDeparturesWanted hours
							if((calendar.get(Calendar.MINUTE)==0)&& (Integer.parseInt(waitingTimeList.get(i)) + Integer.parseInt(minute))>=60 && (Integer.parseInt(waitingTimeList.get(i)) + Integer.parseInt(minute)<120)
								)hoursText +="* "+ calendar.get(Calendar.HOUR_OF_DAY)+":"+ minute + ", Destination : " + terminusList.get(ptab)+"    ("+ Integer.toString(waitingTime) + "min)\n";
								
							else hoursText += "* "+ calendar.get(Calendar.HOUR_OF_DAY)+":"+ minute + ", Destination : " + terminusList.get(ptab)+"    ("+ Integer.toString(waitingTime) + "min)\n";
							// Subtracting waitingTime undoes the earlier addition, returning
							// calendar to the current time; the next wait is then added to it.
							calendar.add(Calendar.MINUTE, -waitingTime );
							ptab++;
							// When ptab passes the end, waitingTime keeps its last value; the loop
							// then ends, so the minute recomputed from it is not used.
							if (ptab < waitingTimeList.size()) waitingTime =   Integer.parseInt(waitingTimeList.get(ptab));
							calendar.add(Calendar.MINUTE, waitingTime );
							minute = Integer.toString(calendar.get(Calendar.MINUTE));
							if(calendar.get(Calendar.MINUTE)>=10) minute = Integer.toString(calendar.get(Calendar.MINUTE));
							else minute = "0"+ calendar.get(Calendar.MINUTE);
						}
			
						Log.v("liste","liste: "+ hoursText);	
						printHours = hoursText;
					} 
					else {
						if(hoursText=="")hoursText = "Les horaires sont actuellement indisponibles!!!";
						printHours = hoursText;
					}
						
					} catch (Exception e){
					// Any exception while building the text, including a terminus list shorter
					// than the waiting times, replaces the whole result with the unavailable
					// message.
					printHours ="Les horaires sont actuellement indisponibles.";
									}
				}
		else {
			Log.v("jesuis","else");
			// -1 marks lines served by scheduled hours; types that reach neither branch leave
			// printHours holding the previous search's text.
			if (lineType == -1){
				int startHour = 0;
				// startHour counts minutes since midnight: at 14:30 it is 14*60+30 = 870.
				startHour = hours*60 +  calendar.get(Calendar.MINUTE); // set in minutes
			
			// first. get today hours
			
				final SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
			
				String ligSens=String.valueOf(lineDirection);
				// Today's date, formatted as dd/MM/yyyy with a zero-padded day and month.
				String date=fmt.format(calendar.getTime());
				String ptaId=String.valueOf(stopId); 
			
				lineTcar.initHoursNRT("http://www.tcar.fr/WebServices/xgoatService/xHour/getLineStopNextHours.asp?uID=TCAR01&ligID="
						+ lineId  + "&ligSens=" + ligSens
						+ "&hDate=" + date
						+ "&ptaID=" + ptaId
						+ "&startHour=" + startHour);
			
				hoursList = lineTcar.getNRTHours();
				Log.v("liste","liste hourList " + hoursList.size());
				
				terminusList = lineTcar.getNRTTerminus();
				String hoursText = "";
				// Pairs hour i with terminus i, so the terminus list must be at least as long as
				// hoursList; a shorter one throws out of loadHours into the button thread's catch.
				for (int i = 0; i < hoursList.size(); i++) {
					hoursText += "* " + hoursList.get(i) + ", Destination : " + terminusList.get(i) + "\n";
				}
				// An empty hoursList leaves hoursText empty, and it is replaced by the unavailable
				// message.
				if (hoursText.equals("")) hoursText = "Les horaires sont actuellement indisponibles!!!";
				printHours = hoursText;
			}
		}
	}

	/**
	 * Must run on the UI thread; it is reached only through mUpdateResults posted to mHandler.
	 */
	private void updateResultsInUi() 	{
		// Back in the UI thread: display the loaded hours
		TextView result = (TextView) findViewById(R.id.lop);
		
		result.setText(printHours);
	}
}
