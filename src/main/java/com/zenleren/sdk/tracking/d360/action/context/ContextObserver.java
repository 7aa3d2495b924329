/*
 * Holds one process-wide ApplicationContext and updates it from app-state callbacks. An open sets
 * FOREGROUND, a close sets BACKGROUND, and each activity change records the visible activity's
 * name. getApplicationContext hands out that same mutable object, so readers see later updates
 * without asking again.
 */
package com.zenleren.sdk.tracking.d360.action.context;

import com.zenleren.sdk.services.appactivity.AppStateCallback;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;

/**
 * A singleton that observes the application state changes.
 */

public class ContextObserver implements AppStateCallback {

	private ApplicationContext mApplicationContext = new ApplicationContext();

	private ContextObserver() {
	}

	/**
	 * Loaded on the first getInstance call, so the instance is built lazily and only once.
	 */
	private static class InstanceHolder {

		public static final ContextObserver sInstance = new ContextObserver();
	}

	public static ContextObserver getInstance() {

		return InstanceHolder.sInstance;
	}

	public ApplicationContext getApplicationContext() {

		return mApplicationContext;
	}

	@Override
	public void onAppOpened(boolean fromNotification) {

		mApplicationContext.setApplicationState(ApplicationContext.ApplicationState.FOREGROUND);
	}

	@Override
	public void onAppClosed() {

		mApplicationContext.setApplicationState(ApplicationContext.ApplicationState.BACKGROUND);
	}

	@Override
	public void onActivityChange(String name) {

		mApplicationContext.setLastVisibleActivity(name);
	}
}
