package com.jm.creaastuce.utils;

/**
 * Names, folders and web service addresses shared by the activities.
 */
public class AtcarConstant {
	// Companion application opened by the blog button
	public static final String namePackageCyclic = "com.jm.pocket";
	public static final String nameClassLaunch = "com.jm.pocket.PocketActivity";

	// Lines whose plans are copied from the assets folder "lignes"
	public static final String[] lignes = { "Metro", "T1", "T2", "F1" };

	// Folder where AtcarMenuActivity copies the plans, and the logos folder beside it
	public static final String lignesFolder = "/mnt/sdcard/com.jm.creaastuce/lignes/";
	public static final String atcarFolderLogo = "/mnt/sdcard/com.jm.creaastuce/logos";

	// Web services: the callers append the line id (and "&ligSens=" for the stops)
	public static final String urlGetDirections = "http://www.tcar.fr/WebServices/xgoatService/xLine/getLineDirections.asp?uId=TCAR01&ligID=";
	public static final String urlGetStops = "http://www.tcar.fr/WebServices/xgoatService/xStop/getLineStops.asp?uId=TCAR01&ligID=";
}
