/*
 * Always posts, so even a call made on the main thread runs later, once the looper reaches it.
 */
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the plug-in's work on the main looper, whatever thread the game calls from.
 */
public class PluginWrapper {
	public static void runOnMainThread(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}
}
