package org.cocos2dx.plugin;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;

/**
 * Wraps one interstitial ad unit and reports its load and close events to the game through
 * AdsWrapper. It must be constructed on the main thread. show, isloaded and preload run directly
 * when already on the main thread and otherwise post themselves to the shared handler. Result
 * codes are my_id * 1000 plus an event offset, 10 for loaded and 12 for closed, so unit index 2
 * reports 2010 and 2012. After a failed load it retries in 20 seconds; after a close it starts
 * loading the next ad at once.
 */
public class AdmobAdListener extends AdControl {
	InterstitialAd ads = null;
	public AdmobAdListener(Context context, int ads_id, String ads_unit, Handler handler, InterfaceAds adapter) throws Exception
	{
		super(context, ads_id, ads_unit, handler, adapter);
		// The ad object is created in this constructor, so a call from any other thread is refused
		// with an exception.
		if(!isMainThread())
		{
			throw new Exception("只能在主线程调用");
		}
		ads = new InterstitialAd(context);
		ads.setAdUnitId(ads_unit);
		ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            	// Refreshes the cached is_loaded flag before the game is told that the ad loaded.
            	isloaded();
                Log.e("ads", "InterstitialAd loaded");
                AdsWrapper.onAdsResult(m_adapter, my_id * 1000 + 10, getUnitID());
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("ads", "InterstitialAd failed " + errorCode );
                is_loaded = false;
                m_handler.postDelayed(new Runnable() {
            		@Override
            		public void run() 
            		{
            			preload();
            		}
            	}, 20000);
            }

            @Override
            public void onAdOpened() {
            	// An opened ad has been used up, so it no longer counts as loaded.
            	is_loaded = false;
            }
            
            @Override
            public void onAdLeftApplication() {
            }
            
            @Override
            public void onAdClosed() {
            	is_loaded = false;
            	preload();
                AdsWrapper.onAdsResult(m_adapter, my_id * 1000 + 12, getUnitID());
            }
        });
	}	
	@Override
	public void show()
	{
		Runnable r = new Runnable() {
    		@Override
			public void run() {
			if(ads.isLoaded())
            	ads.show();
			}
    	};
    	if(isMainThread())
    	{
    		r.run();
    	}
    	else
    	{
    		m_handler.post(r);
    	}
	}
	@Override
	public boolean isloaded()
	{
		// Off the main thread this returns the last cached value and only schedules a refresh, so
		// the caller sees the result of an earlier check.
		if(isMainThread())
		{
			is_loaded= ads.isLoaded();
		}
		else
		{		
			m_handler.post(new Runnable() {
	    		@Override
				public void run() {
					isloaded();
				}
	    	});
		}
		return is_loaded;
	}
	@Override
	public void preload()
	{
		Runnable r = new Runnable() {
    		@Override
			public void run() {
				// The request carries AdColony network extras, with the shared uuid as the user id
				// and both of its popups turned off.
				AdColonyBundleBuilder.setUserId(AdmobAdListener.uuid);
			   	AdColonyBundleBuilder.setShowPrePopup(false);
			   	AdColonyBundleBuilder.setShowPostPopup(false);
			   	AdRequest request = new AdRequest.Builder()
			   			.addTestDevice( "ECFAAF40A7F4BC334DE2F8964BADF4D3" ) // Test Ad Colony Videos
			   			.addNetworkExtrasBundle( AdColonyAdapter.class, AdColonyBundleBuilder.build() )
			   			.build();
			   	ads.loadAd( request );

    		}
    	};
    	if(isMainThread())
    	{
    		r.run();
    	}
    	else
    	{
    		m_handler.post(r);
    	}
		
	}
}
