package org.cocos2dx.plugin;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;

/**
 * Drives the rewarded video ad instance from MobileAds for one ad unit and passes its callbacks to
 * the game through AdsWrapper. The result code is my_id * 1000 plus 0 for loaded, 2 for closed and
 * 3 for rewarded. PluginAdmob always builds this class with id 0, so the codes are 0, 2 and 3.
 * After a close, another preload runs 15 seconds later; a failed load does the same unless the
 * error is no fill.
 */
public class AdmobRewardVideoAdListener extends AdControl implements RewardedVideoAdListener {
	private RewardedVideoAd video_ads = null;
	public AdmobRewardVideoAdListener(Context context, int ads_id, String ads_unit, Handler handler, InterfaceAds adapter) throws Exception
	{
		super(context, ads_id, ads_unit, handler, adapter);
		// Getting the rewarded instance needs the main thread, so a call from any other thread
		// gets an exception.
		if(!isMainThread())
		{
			throw new Exception("只能在主线程调用");
		}
		video_ads = MobileAds.getRewardedVideoAdInstance(context);
        video_ads.setRewardedVideoAdListener(this);
	}

	@Override
	public void destroy() {
       
	}
	
	

	@Override
	public boolean isloaded() {
		// Off the main thread no check is made, and the cached flag is returned unchanged.
		if(isMainThread())
		{
			is_loaded= video_ads.isLoaded();
		}
		return is_loaded;
	}
	@Override
	public void show() {
		Runnable r = new Runnable() {
    		@Override
			public void run() {
				if(video_ads.isLoaded())
					video_ads.show();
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
	public void preload() {
		Runnable r = new Runnable() {
    		@Override
			public void run() {
				// Skips the request when an ad is already loaded, so repeated preload calls do not
				// replace a video that is ready.
				if(! isloaded())
				{
					AdColonyBundleBuilder.setUserId(AdmobRewardVideoAdListener.uuid);
				   	AdColonyBundleBuilder.setShowPrePopup(false);
				   	AdColonyBundleBuilder.setShowPostPopup(false);
				   	AdRequest request = new AdRequest.Builder()
				   			.addTestDevice( "ECFAAF40A7F4BC334DE2F8964BADF4D3" ) // Test Ad Colony Videos
				   			.addNetworkExtrasBundle( AdColonyAdapter.class, AdColonyBundleBuilder.build() )
				   			.build();
					
					// The unit id is passed with each load, not when the instance is obtained.
					video_ads.loadAd(ads_unit_id, request);
				}
    		}
    	};
    	if(isMainThread())
    	{
    		r.run();
    	}
    	else
    	{
    		// Off the main thread the work goes through PluginWrapper rather than the handler.
    		PluginWrapper.runOnMainThread(r);
    	}
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// A granted reward means the video has been used, so it no longer counts as loaded.
		is_loaded = false;
		AdsWrapper.onAdsResult(m_adapter, my_id * 1000 + 3, ads_unit_id);
	}

	@Override
	public void onRewardedVideoAdClosed() {
		is_loaded = false;
		AdsWrapper.onAdsResult(m_adapter, my_id * 1000 + 2, ads_unit_id);

	    // Waits 15 seconds before fetching the next video.
	    m_handler.postDelayed(new Runnable() {
		    	@Override
		        public void run() {
		    		preload();
		    	}
	    },15000);
		
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		is_loaded = false;
		// retry later unless there is simply no ad to fill
		if( errorCode != AdRequest.ERROR_CODE_NO_FILL ){
			m_handler.postDelayed(new Runnable() {
		        	@Override
		            public void run() {
		    			preload();
		        	}
		    },15000);
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		// Refreshes is_loaded from the SDK before reporting the loaded code, which is my_id * 1000
		// (0 for id 0).
		this.isloaded();
		AdsWrapper.onAdsResult(m_adapter, my_id * 1000 + 0, ads_unit_id);
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}

}
