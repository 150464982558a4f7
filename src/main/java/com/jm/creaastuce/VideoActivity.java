/*
 * Shows the layout's video view with playback controls and streams a fixed MP4 address as soon as
 * the activity is created.
 */
package com.jm.creaastuce;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the network's video from its mobile site.
 */
public class VideoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videolayout);
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		// The controller gives the user pause and seek controls over the stream.
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse("http://mob.tcar.fr/video/tcar.mp4"));
		// Playback begins once the stream is prepared, with no tap needed.
		videoView.start();
	}
}
