/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null,
 * and getContext throws, before onCreate runs.
 */
package com.miravan.bandit.application;

import android.app.Application;
import android.content.Context;

public class ApplicationTop extends Application {

	private static ApplicationTop instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static ApplicationTop getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}
}
