/*
 * An adapter that fills ListView rows from two parallel lists, one of logo URLs and one of line
 * names, read at the same position. getView inflates the linerow layout when no recycled row is
 * given, sets the name, and loads the logo from a local folder using the last path segment of its
 * URL as the file name.
 */
package com.jm.creaastuce.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jm.creaastuce.R;

import java.util.List;

public class LineAdapter extends ArrayAdapter<String> {
    Context mContext;
    
    List <String> lineLogo;
    List <String> lineName;

    // line.get(0): logo URLs, line.get(1): line names
    public LineAdapter(Context context,int textViewResourceId,List <List <String>> line){
        // No items are passed to the superclass; getCount and getItem read lineName instead, so
        // lineLogo must be at least as long as lineName.
        super(context,textViewResourceId);
        mContext = context;
        lineLogo = line.get(0);
        lineName = line.get(1);
        
    }

    @Override
    public int getCount() { return lineName.size(); }

    @Override
    public String getItem(int position) { return lineName.get(position); }

    @Override
    public long getItemId(int position){ return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("LineAdapter.getView", "position is:" + position);
        View view = convertView;

        if (view == null) {
            // The ListView serves only as the parent whose layout params the row takes;
            // attachToRoot false keeps the row out of it.
            ListView maliste = new ListView(mContext);
            LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.linerow, maliste, false);
        }

        TextView lineNameView = (TextView) view.findViewById(R.id.line_name);
        if (lineNameView != null) {
            lineNameView.setText(lineName.get(position));
        } 
        
        ImageView lineLogoView = (ImageView) view.findViewById(R.id.line_logo);
        if (lineLogoView != null) {
        	// Keeps the text after the last slash: "a/b/logo.png" gives "logo.png"; with no slash
        	// lastIndexOf is -1 and the whole string is kept.
        	String fileName=lineLogo.get(position).substring(lineLogo.get(position).lastIndexOf('/')+1,lineLogo.get(position).length());
        	Drawable mDraw = BitmapDrawable.createFromPath(AtcarConstant.atcarFolderLogo+"/"+fileName);
        	// When no file is found, the row shows no logo rather than the one a recycled row
        	// kept from another line.
        	if (mDraw!=null)
        	{
        		mDraw.setBounds(0, 0, 50, 50);
        	}
        	lineLogoView.setImageDrawable(mDraw);
        }

        return view;
    }
}
