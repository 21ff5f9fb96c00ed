/*
 * Builds the About screen: it fills an HTML web view, wires support, help and website links to
 * send or view intents, and shows program, library, Android, model and license information. Every
 * view lookup is null-checked, so a layout that omits a view simply skips that part. Two layouts,
 * normal and credits, share the screen, and two buttons toggle which one is visible by swapping
 * VISIBLE and GONE. The layout fields are set in onCreate before any click handler can read them.
 */
package cz.dorvezo.softphone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.dorvezo.libsoftphone.Softphone;
import cz.dorvezo.settings.Settings;
import cz.dorvezo.settings.Version;
import cz.dorvezo.util.SoftphoneActivity;
import cz.dorvezo.util.Util;

public class AboutActivity extends SoftphoneActivity {
	
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.about);
        mNormalLayout = findViewById(R.id.about_normal_layout);
        mCreditsLayout = findViewById(R.id.about_credits_layout);
        WebView wv = findViewById(R.id.about_web);
        String data = getResources().getText(R.string.about_html).toString();        
        boolean fillWebView = true;
        try
        {
        	// Opening or creating a private database named for the web view cache serves as a
        	// probe: if it returns null or throws, the HTML is not loaded into the web view.
        	SQLiteDatabase db = openOrCreateDatabase("webviewCache.db", MODE_PRIVATE, null);
        	if (db == null)
        		fillWebView = false;
        	else
        		db.close();
        }
        catch(Exception ignore)
        {
        	fillWebView = false;
        }
        if(fillWebView && wv != null && data != null)
        {
        	// The HTML is loaded with a null base URL, MIME type text/html and default encoding.
        	wv.loadDataWithBaseURL(null, data, "text/html", null, null);
        }
        
        TextView support = findViewById(R.id.about_support);
        String supportLink = getResources().getText(R.string.about_support).toString();
        if(support != null && supportLink != null)
        {
        	support.setText(Html.fromHtml(supportLink));
        	support.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					// Composes a send intent with the support address as the recipient list and a
					// preset subject; if no app can handle it, the click does nothing.
					final Intent myIntent = new Intent(Intent.ACTION_SEND);
					myIntent.setType("plain/text");
					String[] email = { getResources().getText(R.string.about_support_address).toString() };
					myIntent.putExtra(Intent.EXTRA_EMAIL, email);
					myIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.about_support_subject).toString());
					 try {
						startActivity(myIntent);
					} catch (ActivityNotFoundException ignore) {
					}					
				}        		
        	});
        }
        TextView help = findViewById(R.id.about_help);        
        String helpLink = getResources().getText(R.string.about_help).toString();
        if(help != null && helpLink != null)
        {
        	help.setText(Html.fromHtml(helpLink));
        	help.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					// Opens the URL stored in the help link string resource in whatever app
					// handles viewing it.
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getText(R.string.about_help_link).toString()));
					startActivity(myIntent);
				}        		
        	});
        }
        
        TextView link = findViewById(R.id.about_link);
        if(link != null)
        {
        	link.setText(Html.fromHtml("<A HREF=\"http://www.vendor.example\">http://www.vendor.example</A>"));
        	link.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
					startActivity(myIntent);
				}        		
        	});        	
        }
        
		String thisPackage = getPackageName();
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo;
		// If the package lookup fails, the version line is left unchanged, but the remaining info
		// lines below are still filled.
		try
		{
			packageInfo = packageManager.getPackageInfo(thisPackage, 0);
			TextView version = findViewById(R.id.about_version);
			if(version != null)
			{
				String build = "";
				// With the default separator the build part starts on a new line: the build label,
				// a space and the build number from Version.
				if(Settings.showVersionBuild)
					build = Settings.aboutVersionBuildSeparator + getResources().getString(R.string.build) + " " + Version.version;
				
				version.setText(getResources().getString(R.string.program_version) + " " + packageInfo.versionName + build);
			}
		}
		catch (NameNotFoundException e)
		{		
		}
		
		TextView library = findViewById(R.id.about_library_version);	
		if(library != null)
			library.setText(getResources().getString(R.string.library) + " " + Softphone.getLibraryType());

		TextView androidVersion = findViewById(R.id.about_android_version);	
		if(androidVersion != null)
			androidVersion.setText(getResources().getString(R.string.android_version) + " " + Build.VERSION.RELEASE);
		
		TextView model = findViewById(R.id.about_model);	
		if(model != null)
			model.setText(getResources().getString(R.string.model_number) + " " + Build.MODEL);
		
		TextView code = findViewById(R.id.about_code);	
		if(code != null)
			code.setText(getResources().getString(R.string.license_code) + " " + Util.getLicense());
        
        Button toCredits = findViewById(R.id.about_credits);
        Button toNormal = findViewById(R.id.about_normal);
        
        // Each toggle makes one layout visible and hides the other with GONE, so the hidden layout
        // takes no space.
        if(toCredits != null)
        	toCredits.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {					
					mCreditsLayout.setVisibility(View.VISIBLE);
					mNormalLayout.setVisibility(View.GONE);
				} 
        	});
        if(toNormal != null)
        	toNormal.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					mNormalLayout.setVisibility(View.VISIBLE);
					mCreditsLayout.setVisibility(View.GONE);
				} 
        	});
    }
    /**
     * Both are assigned from the layout in onCreate before any toggle handler can run.
     */
    LinearLayout mNormalLayout;
    LinearLayout mCreditsLayout;    
}
