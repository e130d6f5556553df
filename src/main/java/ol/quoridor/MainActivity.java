/*
 * Sets up a portrait, full-screen window with no title bar. The window holds the game view with an
 * AdMob banner over it, both placed in a RelativeLayout from the layout resource. The ad unit id
 * comes from a string resource, and a toast listener reports the banner's ad events.
 */
package ol.quoridor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	 private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android rejects window feature requests once content is set, so this must stay ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		mainView= new MainView(this);
		setContentView(R.layout.activity_banner_code_ad_listener);
		// Banner do AdMob
		 mAdView=new AdView(this);
		 mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));		
		 mAdView.setAdSize(AdSize.BANNER);
		 mAdView.setAdListener(new ToastAdListener(this));
		 RelativeLayout layout = findViewById(R.id.mainLayout);  
		 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(    
		                                  ViewGroup.LayoutParams.MATCH_PARENT,    
		                                  ViewGroup.LayoutParams.WRAP_CONTENT
		                                  );
		 // The game view is added first so the banner, added later, draws on top of it; with no
		 // position rule the banner spans the full width at the layout's top.
		 layout.addView(mainView );
		 layout.addView(mAdView, lp );
		 AdRequest adRequest = new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest);
	}

	private MainView mainView;

}
