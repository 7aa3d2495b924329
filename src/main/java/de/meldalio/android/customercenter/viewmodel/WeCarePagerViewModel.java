/*
 * Drives the WeCare device pager. The user picks either this device or another one, which sets
 * isCurrentDevice and moves currenPosition one page on. openTeqcylcle then posts a
 * WebBrowserStartEvent carrying a JSON body. The JSON holds the model and a memory size rounded up
 * to a power-of-two bucket only when the current device was chosen; otherwise the DeviceInfo is
 * sent as newly constructed, with nulls kept. startUpdate must run before the pager is shown, as
 * it builds the adapter and resets the page to 0.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.teqcycle.DeviceInfo;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.ui.adapter.items.WeCarePagerAdapter;
import de.meldalio.android.customercenter.view.WeCarePagerFragment;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

import java.util.HashMap;

public class WeCarePagerViewModel extends AbstractViewModel
{
	private WeCarePagerFragment fragment = null;
	public FragmentActivity activity = null;
	public ObservableField<WeCarePagerAdapter> pagerAdapter = new ObservableField<WeCarePagerAdapter>();
	public WeCareDeviceType selectedDeviceType = null;
	public ObservableBoolean isCurrentDevice = new ObservableBoolean(false);
	public ObservableInt currenPosition = new ObservableInt();

	public WeCarePagerViewModel(WeCarePagerFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void startUpdate()
	{
		// Each call makes a new field and a new adapter holding this view model, and sends the
		// pager back to the first page.
		pagerAdapter = new ObservableField<WeCarePagerAdapter>();
		pagerAdapter.set(new WeCarePagerAdapter(this));
		currenPosition.set(0);
	}

	public void setActivity(FragmentActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Any type other than OTHER counts as the current device; OTHER clears isCurrentDevice and
	 * switches to the other-device tracking key. Each call advances currenPosition by one, so two
	 * calls move two pages.
	 */
	public void select(WeCareDeviceType weCareDeviceType)
	{
		String trackingEvent = "kundencenter-app.wecare-handyankauf.geraeteauswahl.dieses-geraet";
		selectedDeviceType = weCareDeviceType;
		isCurrentDevice.set(true);
		if(weCareDeviceType == WeCareDeviceType.OTHER)
		{
			isCurrentDevice.set(false);
			trackingEvent = "kundencenter-app.wecare-handyankauf.geraeteauswahl.anderes-geraet";
		}

		App.getModule().getTrackingManager().trackEvent(trackingEvent);
		currenPosition.set(currenPosition.get() + 1);
	}

	public void openTeqcylcle()
	{
		WebBrowserStartEvent event = new WebBrowserStartEvent(WebBrowserStartPoint.WECARE);
		DeviceInfo deviceInfo = new DeviceInfo();
		// if user select current device, send device info
		if(isCurrentDevice.get())
		{
			deviceInfo.device.model = Build.MODEL;
			deviceInfo.device.memory = getTotalInternalMemorySize();
		}
		// serializeNulls keeps unset DeviceInfo fields in the JSON as null instead of dropping
		// them.
		String json = new GsonBuilder().serializeNulls().create().toJson(deviceInfo);
		Log.i("wecare", "json:" + json);
		// create post data
		event.webBrowserStartPoint.httpParameter = new HashMap<>();
		event.webBrowserStartPoint.httpParameter.put("", json);
		event.webBrowserStartPoint.httpHeader = new HashMap<>();
		event.webBrowserStartPoint.httpHeader.put("content-type", "application/json");
		App.getModule().getTrackingManager().trackEvent("kundencenter-app.wecare-handyankauf.zu-teqcycle.start");
		EventBus.getDefault().post(event);
	}

	public void openPrivacy()
	{
		WebBrowserStartEvent event = new WebBrowserStartEvent(WebBrowserStartPoint.WECARE_PRIVACY);
		EventBus.getDefault().post(event);
	}

	/**
	 * Reads the total bytes of the system partition, or of shared storage when that storage is
	 * emulated, and maps the whole GiB count to a power of two from 8 to 2048.
	 */
	public int getTotalInternalMemorySize()
	{
		long totalSpace = Environment.getRootDirectory().getTotalSpace();
		if(Environment.isExternalStorageEmulated())
		{
			Log.i("blubb", "isExternalStorageEmulated");
			totalSpace = Environment.getExternalStorageDirectory().getTotalSpace();
		}

		// The division runs in long arithmetic, so the fraction is dropped before widening to
		// double; for example 33.5 GiB gives 33 and returns 64, while exactly 32 GiB gives 32 and
		// returns 32.
		double size = totalSpace / (1024L * 1024 * 1024);
		Log.i("wecare","size: " + size);
		if(size <= 8)
		{
			return 8;
		}
		else if(size > 8 && size <= 16)
		{
			return 16;
		}
		else if(size > 16 && size <= 32)
		{
			return 32;
		}
		else if(size > 32 && size <= 64)
		{
			return 64;
		}
		else if(size > 64 && size <= 128)
		{
			return 128;
		}
		else if(size > 128 && size <= 256)
		{
			return 256;
		}
		else if(size > 256 && size <= 512)
		{
			return 512;
		}
		else if(size > 512 && size <= 1024)
		{
			return 1024;
		}
		else if(size > 1024 && size < 2048)
		{
			return 2048;
		}
		else
		{
			// Reached for 2048 GiB and above, since the last bucket excludes 2048.
			return -1;
		}
	}

	/* transform Java class for EventBus and enforce correct parameter. */
	private class DummyEvent
	{

	} public void onEventMainThread(DummyEvent dummyItem)
	{

	}
}
