/*
 * Holds what every ad unit shares: its unit id, the main-looper handler, the plug-in that reports
 * its results, and the is_loaded flag the subclasses keep. Subclasses supply show, isloaded and
 * preload; destroy does nothing unless overridden.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One ad unit of the plug-in: its id (the base of its result codes), its unit id, the handler on
 * the main looper and the plug-in that reports its results.
 */
public abstract class AdControl {
	/** The user id handed to AdColony with each request. */
	public static String uuid = null;

	protected int my_id;
	protected String ads_unit_id;
	protected Handler m_handler;
	protected InterfaceAds m_adapter;
	protected boolean is_loaded = false;

	public AdControl(Context context, int ads_id, String ads_unit, Handler handler, InterfaceAds adapter)
	{
		my_id = ads_id;
		ads_unit_id = ads_unit;
		m_handler = handler;
		m_adapter = adapter;
	}

	/**
	 * True only on the main looper's thread; on any other thread, including one without a looper
	 * where myLooper gives null, it is false.
	 */
	public boolean isMainThread()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public String getUnitID()
	{
		return ads_unit_id;
	}

	public abstract void show();

	public abstract boolean isloaded();

	public abstract void preload();

	public void destroy()
	{
	}
}
