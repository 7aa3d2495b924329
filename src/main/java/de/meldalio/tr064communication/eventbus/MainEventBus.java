/*
 * Wraps one lazily built greenrobot EventBus in the single enum constant, so all callers share it.
 * Until initBus has run, register, unregister and destroy do nothing, and postEvent and
 * isRegistered return false.
 */
package de.meldalio.tr064communication.eventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Enumeration to provide a global event bus.
 * A event bus implementation based on the greenrobot EventBus library.
 */
public enum MainEventBus
{
	INSTANCE;

	EventBus mainEventBus;

	public void initBus()
	{
		// Repeated initBus calls keep the first bus, so existing registrations survive.
		if (mainEventBus == null)
		{
			// With subscriber exceptions rethrown, a subscriber that fails during a post on the
			// posting thread reaches postEvent as an EventBusException and becomes a false result.
			mainEventBus = EventBus.builder().throwSubscriberException(true).build();
		}
	}

	public void destroy()
	{
		if (mainEventBus != null)
		{
			if(mainEventBus.isRegistered(this))
				mainEventBus.unregister(this);
		}
	}

	public void register(Object listener) {
		if (mainEventBus != null)
			mainEventBus.register(listener);
	}

	public void unregister(Object listener){
		if (mainEventBus != null)
			if(mainEventBus.isRegistered(listener))
				mainEventBus.unregister(listener);

	}

	public boolean postEvent(Object object){
		if (mainEventBus != null)
		{
			try
			{
				mainEventBus.post(object);
			}
			catch (EventBusException ebe)
			{
				return false;
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isRegistered(Object obj)
	{
		return mainEventBus != null && mainEventBus.isRegistered(obj);
	}

}
