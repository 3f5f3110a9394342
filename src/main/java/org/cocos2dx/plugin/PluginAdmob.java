package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the game's entry point to AdMob, holding one rewarded video unit and a list of
 * interstitial units built from JSON. init must run first. It starts MobileAds with Param1, builds
 * the video unit from Param2, builds one interstitial for each entry of the JSON array string in
 * Param3, sets inited, and then preloads everything. Until inited is set, the query and show calls
 * do nothing or return false. Access to video_ad is guarded by the static lock, and the
 * interstitial list is a copy-on-write list, so it can be iterated while it is being replaced. The
 * InterfaceAds methods shown here are empty or return null.
 */
public class PluginAdmob   implements InterfaceAds{

	private static Context mContext = null;
    private static Activity mActivity = null;
    /**
     * This lock is static and shared by every instance; it guards the creation, replacement and
     * use of video_ad.
     */
    private static Object lock = new Object();
    private boolean inited = false;
    private Handler handler = null;
    private List<AdControl> ads = new CopyOnWriteArrayList<AdControl>();
    AdmobRewardVideoAdListener video_ad = null;
    
    public PluginAdmob(Context context) {
        mContext = context;
        // The context must be an Activity, or this cast throws.
        mActivity = (Activity) context;
        // The handler runs on the main looper and is handed to each ad unit for posted work and
        // delayed retries.
        handler =new Handler(context.getMainLooper());
	}
    
    public void log(String info)
    {
    	Log.e("ads", info);
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {
	}

	@Override
	public void showAds(Hashtable<String, String> adsInfo, int pos) {
	}

	@Override
	public void hideAds(Hashtable<String, String> adsInfo) {
	}

	@Override
	public void spendPoints(int points) {
	}

	@Override
	public void queryPoints() {
	}

	@Override
	public String getSDKVersion() {
		return null;
	}

	@Override
	public String getPluginVersion() {
		return null;
	}

	@Override
	public void setDebugMode(boolean debug) {
	}
	 
    public void init(final JSONObject info) {
		log(info.toString());
		// Runs on the main thread because both ad unit constructors throw on any other thread.
		PluginWrapper.runOnMainThread(new Runnable() {
    		@Override
			public void run() {
    			synchronized (lock) {
            	log("init");
            	try {
					String app_id = info.getString("Param1");
					MobileAds.initialize(mContext, app_id);
	                // The nested try blocks let a missing Param2 or a bad Param3 be logged while
	                // init still completes; only a missing Param1 stops inited from being set.
	                try {
	                	String param2 = info.getString("Param2");
	                	video_ad = new AdmobRewardVideoAdListener(mContext,0, param2, handler, PluginAdmob.this);
	                }
	                catch (Exception e) {
						log(e.getMessage());
					}
	                
	                try {
	                	String param3 = info.getString("Param3");
	                	JSONArray i_arr = new JSONArray(param3);
	                	for(int i =0;i < i_arr.length(); i++)
	                	{
	                		String ad_unit =  i_arr.getString(i);
	                		// The array index becomes the unit's id, so unit 1 reports result
	                		// codes 1010 and 1012.
	                		ads.add(new AdmobAdListener(mContext, i, ad_unit, handler, PluginAdmob.this));
	                		log("iads " + i + ":" + ad_unit);
	                	}
	                }
	                catch (Exception e) {
						log(e.getMessage());
					}
	                
	                
					inited = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
            	
                // Both calls check inited, so if Param1 failed they do nothing.
                preLoadVideoAds();
                preLoadAds(null);
    			}
    		}
    	});
	}
    
	public boolean isVideoAdsLoaded()
	{
		boolean b = false;
		// Returns false before init or without a video ad.
		if (!inited)
		{
			
		}
		else if (video_ad != null)
		{
			// The posted refresh may run after this method returns, so when called off the main
			// thread the value read below can come from an earlier check.
			PluginWrapper.runOnMainThread(new Runnable() {
	    		@Override
				public void run() {
					synchronized (lock) {
						video_ad.isloaded();
						Log.e("ads", "isVideoAdsLoaded 5" + video_ad.isloaded());
					}
				}
	    	});
			 synchronized (lock) {
				 Log.e("ads", "isVideoAdsLoaded 3" + video_ad.isloaded());
				 b = video_ad.isloaded();
			      
			    }
		}
		return b;
	}

	public void preLoadVideoAds() {
		if (inited) {
			synchronized (lock) {
				if(video_ad != null)
					video_ad.preload();
			}
		}
	}

	public void showVideoAds() {
		if (inited) {
			PluginWrapper.runOnMainThread(new Runnable() {
	    		@Override
				public void run() {
					Log.e("ads", "showVideoAds");
					if(video_ad != null)
						video_ad.show();
				}
	    	});
		}
		
	}

	public void preLoadAds(String uid) {
		if (inited) {
			log("preLoadAds:" + uid);
			// A null uid preloads every interstitial; otherwise only the units whose id equals uid
			// are preloaded.
			for (AdControl ad : ads) {
				if(uid == null || ad.getUnitID().equals(uid))
				{
					ad.preload();
				}
			}
		}
	}

	public boolean isInternalAdsLoaded(String uid) {
		boolean ret = false;
		if (inited) {
			log("isInternalAdsLoaded:" + uid);
			// Only the first unit whose id matches is checked. The method returns false before
			// init or when no unit matches.
			for (AdControl ad : ads) {
				log("loop isInternalAdsLoaded:" + ad.getUnitID());
				if(ad.getUnitID().equals(uid))
				{
					ret = ad.isloaded();
					log("isInternalAdsLoaded 3" + ret);
					
					break;
				}
			}
		}
		return ret;
	}

	public void showInternalAds(String uid) {
		log("showInternalAds:" + uid);
		if (inited) {
			for (AdControl ad : ads) {
				if(ad.getUnitID().equals(uid))
				{
					ad.show();
					break;
				}
			}
		}
	}
	
	/**
	 * Replaces the video unit with one built from Param1 and the whole interstitial list with
	 * units from the JSON array in Param2, then preloads them. These keys differ from the ones
	 * init reads. The work is posted to the handler, so it runs later on the main thread.
	 */
	public void setAdsUnitID(final JSONObject info) {
		Runnable r = new Runnable() {
    		@Override
			public void run() {
		    	synchronized (lock) {
		    	try {
					String param1 = info.getString("Param1");
			    	if(video_ad != null)
				    	video_ad.destroy();
			    	video_ad = new AdmobRewardVideoAdListener(mContext,0, param1, handler, PluginAdmob.this);
				}catch(Exception e){
					log(e.getMessage());
				}
		    	}
		    	
		    	try{
	    			// The list is cleared before Param2 is read, so a missing or bad Param2 leaves
	    			// no interstitials at all.
	    			ads.clear();
					String param2 = info.getString("Param2");
	    			JSONArray i_arr = new JSONArray(param2);
	            	for(int i =0;i < i_arr.length(); i++)
	            	{
	            		String ad_unit =  i_arr.getString(i);
	            		ads.add(new AdmobAdListener(mContext, i, ad_unit, handler, PluginAdmob.this));
	            		log("iads " + i + ":" + ad_unit);
	            	} 
	    		}catch(Exception e){
	    			log(e.getMessage());
	    		}
		    	
		        preLoadVideoAds();
		        preLoadAds(null);
			}
    	};
		handler.post(r);
	}
	
	public void preLoadVideoAds(final String unit_id)
	{
		Runnable r = new Runnable() {
    		@Override
			public void run() {
				synchronized (lock) {
					// Nothing happens when the current video unit already has this id. Otherwise
					// the old unit is destroyed and a new one is created and preloaded; if
					// construction fails, video_ad stays null.
					if(video_ad == null || !TextUtils.equals(video_ad.getUnitID(), unit_id))
					{
						if(video_ad != null)
				    	{
				    		video_ad.destroy();
				    		video_ad = null;
				    	}
						
						try {
							video_ad = new AdmobRewardVideoAdListener(mContext,0, unit_id, handler, PluginAdmob.this);
							video_ad.preload();
						}catch(Exception e)
						{
							Log.e("ads", e.getMessage());
						}
					}
	            }
			}
        };
		handler.post(r);
	}
	public boolean isVideoAdsLoaded(String unit_id)
	{
		boolean ret = false;
		if (!inited)
		{
			
		}
		else
		{
			synchronized (lock) {
				// With no video unit yet, this starts loading the given unit and returns false.
				// When the current unit has a different id, it returns false and changes nothing.
				if(video_ad == null)
				{
					preLoadVideoAds(unit_id);
				}else if(TextUtils.equals(video_ad.getUnitID(), unit_id))
				{
					ret = video_ad.isloaded();
				}
				Log.d("ads", "isVideoAdsLoaded return " + ret);
			}
		}
		return ret;
	}
}
