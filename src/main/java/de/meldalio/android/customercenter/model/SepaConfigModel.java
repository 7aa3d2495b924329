/*
 * Loads the SEPA hint content off the calling thread. A background task reads an HTML file under
 * the app's files directory, takes the hint text, the popup button text and the internal links,
 * then posts them in one event.
 */
package de.meldalio.android.customercenter.model;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.AsyncExecutor;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.SepaConfigLoadedEvent;
import de.meldalio.android.customercenter.util.XmlReader;

public class SepaConfigModel {
	
	public static void startUpdateViewModel() {
		AsyncExecutor.create().execute(new DataHandler()); 
	}

	public static class DataHandler implements AsyncExecutor.RunnableEx {

		@Override
		public void run() throws Exception {
			XmlReader reader = new XmlReader();
			// If reading throws, the exception leaves run and goes to AsyncExecutor, so no loaded
			// event is posted.
			reader.read(getConfigPath());
			
			SepaConfigLoadedEvent event = new SepaConfigLoadedEvent();
			event.hintText = reader.getContent("sepaText", 0);
			event.popupCloseButtonText = reader.getContent("sepaButtonText");
			event.popups = reader.findInternalLinks("sepaText");
			EventBus.getDefault().post(event);
		}

		private String getConfigPath() {
			String result = App.getInstance().getFilesDir().toString() + "/content/html/";
			String filename = "sepa_text.html";
			result += filename;
			return result;
		}
	}

}
