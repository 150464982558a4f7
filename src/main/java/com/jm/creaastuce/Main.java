package com.jm.creaastuce;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Opens the site inside a WebView, showing a progress bar while resources load.
 */
public class Main extends Activity {
	WebView webview;
	private ProgressDialog progressDialog;
	public ProgressBar mBar;
	private int page = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.prince);
			webview = (WebView) findViewById(R.id.webvue);
	
			// On appelle la classe WebViewClient pour permettre de naviguer à
			// l'intérieur même de l'application.
			webview.setWebViewClient(new myWebViewClient());
	
			// Paramétrage
			webview.getSettings().setJavaScriptEnabled(true);
	
			// Lien à charger au démarrage de l'application
			webview.loadUrl("http://mob.tcar.fr");

			 // loadUrl returns before anything loads, and the client callbacks that use mBar run
			 // after onCreate returns, so mBar is set by then.
			 mBar = (ProgressBar)findViewById(R.id.progressbar);
		}

	// Le bouton retour revient à la page précédente de la WebView
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back walks the WebView history first; the default handling only applies when there
			// is no page to go back to.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
					webview.goBack();
					return true;
			}
			return super.onKeyDown(keyCode, event);
	}

	// Si on clique sur un lien, il ne s'ouvre pas dans le navigateur.
	private class myWebViewClient extends WebViewClient {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading the URL in this same view and returning true keeps links in the app
					// instead of handing them to a browser.
					view.loadUrl(url);
					return true;
			}
			
			/**
			 * Called for every resource, so the bar is shown again during each load.
			 */
			public void onLoadResource (WebView view, String url){
				    mBar.setVisibility(ProgressBar.VISIBLE);
				    
			}

			public void onPageFinished (WebView view, String url){
				mBar.setVisibility(ProgressBar.GONE);
				  // page counts finished loads, so this toast appears only after the first page.
				  if(page==0){
				   Toast.makeText(Main.this, "L'application CREA-ASTUCE sera bientôt disponible", Toast.LENGTH_LONG).show();
				  }
				  page++;
				          }
			
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Toast.makeText(Main.this, "Problem:" + description + ", code erreur="
						+ errorCode, Toast.LENGTH_LONG).show();
			}
	}
}
