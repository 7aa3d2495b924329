/*
 * Builds the shop screen from a ShopConfiguration that arrives with UpdateShopContentEvent. Each
 * instance shows one page, found by currentListId; 0 stands for the root page. The root page
 * becomes rows of table fields, and any other page becomes a list of sections, each after an
 * optional hero banner. Selection events open a subsection through LaunchShopSectionEvent or open
 * a URL in the in-app web browser. The selection handlers use content, so they expect an
 * UpdateShopContentEvent to have come first.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.AdjustMainMenuTitleEvent;
import de.meldalio.android.customercenter.event.LaunchShopSectionEvent;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.SelectShopContentEvent;
import de.meldalio.android.customercenter.event.SelectShopHeroEvent;
import de.meldalio.android.customercenter.event.UpdateShopContentEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.db.help.shop.Disturber;
import de.meldalio.android.customercenter.persistence.db.help.shop.Hero;
import de.meldalio.android.customercenter.persistence.db.help.shop.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.shop.Page;
import de.meldalio.android.customercenter.persistence.db.help.shop.ShopConfiguration;
import de.meldalio.android.customercenter.shop.ShopContentModel;
import de.meldalio.android.customercenter.util.DeveloperPreferenceUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopSectionViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableRowViewModel;

import java.util.HashMap;
import java.util.List;

public class ShopViewModel extends AbstractViewModel
{
   public ObservableField<CharSequence> text = new ObservableField<>();
   public ObservableBoolean showAlternativeLayout = new ObservableBoolean();

   private ShopConfiguration content;
   /**
    * Page id of this screen. 0 means not chosen yet and becomes the root id once content arrives.
    */
   private int currentListId;

   public ShopViewModel(int listId)
   {
      currentListId = listId;
   }

   @Override
   public void startUpdate()
   {
      showHeaderSpinner.set(false);
      ShopContentModel.startUpdateViewModels();
   }

   public Page getCurrentPage()
   {
      return content.getPage(currentListId);
   }

   @SuppressWarnings("unused")
   public void onEventMainThread(final UpdateShopContentEvent event)
   {
      content = event.content;

      // Switches to the alternative layout when the developer preference is set or there is no
      // content or no list elements. Nothing here sets it back to false.
      if (DeveloperPreferenceUtil.getDeveloperPreferenceBoolean(R.string.pref_show_shop_alternative, false) || content == null || content.listElements == null || content.listElements.isEmpty())
      {
         showAlternativeLayout.set(true);
      }

      // Without content no items are built and the title is left as it is.
      if (content == null)
      {
         return;
      }

      if (currentListId == 0)
      {
         currentListId = content.getRootId();
      }

      createNewItemModelList();
      setHeadMenuTitle();
   }

   @SuppressWarnings("unused")
   public void onEventMainThread(final SelectShopHeroEvent event)
   {
      String url = content.getUrl(event.urlId).url;

      if (!StringUtils.isEmpty(url))
      {
         openUrl(url, content.getPage(currentListId).title);
      }
   }

   @SuppressWarnings("unused")
   public void onEventMainThread(final SelectShopContentEvent event)
   {
      // Looks up the tapped element and logs the selection, then acts on contentType. A "list"
      // opens that subsection and a "url" opens the page link. Any other type is only logged.
      ListElement listElement = content.getListElement(event.listElementId);
      int contentId = listElement.contentId;

      trackListSelectionEvent(listElement);

      if ("list".equals(listElement.contentType))
      {
         EventBus.getDefault().post(new LaunchShopSectionEvent(contentId));
      }
      else if ("url".equals(listElement.contentType))
      {
         openUrl(content.getUrl(contentId).url, listElement.title);
      }
   }

   private void openUrl(String url, String title)
   {
      // for testing/debugging purposes: open Url in default external browser
      if (DeveloperPreferenceUtil.getDeveloperPreferenceBoolean(R.string.pref_shop_uses_external_browser, false))
      {
         EventBus.getDefault().post(new OpenExternalBrowserEvent(url));
      }
      else
      {
         // Writes url, title and the SSO flag into the shared WEBSHOP start point before posting
         // it. The event carries that start point, so the browser reads these values. SSO is used
         // unless an anonymous user is logged in.
         WebBrowserStartPoint.WEBSHOP.primaryUrl = url;
         WebBrowserStartPoint.WEBSHOP.titleResourceString = title;
         WebBrowserStartPoint.WEBSHOP.useWebSSO = !TbsLoginModel.anonymousUserLoggedIn();

         EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.WEBSHOP));
      }
   }

   private void trackListSelectionEvent(ListElement listElement)
   {
      if (listElement != null)
      {
         String theme = listElement.title;
         // ebene is the list's level plus one. Above 1 the current page title comes first: "TV &
         // Radio" on page "Home" becomes "Home-TV_und_Radio" and is sent with event suffix
         // "auswahl_2".
         int ebene = content.getLevel(listElement.listId) + 1;

         if (ebene > 1)
         {
            theme = getCurrentPage().title + "-" + theme;
         }

         if (theme != null)
         {
            // Spaces become underscores, "&" becomes "und" and double quotes are removed before
            // the theme is sent.
            theme = theme.replace(" ", "_");
            theme = theme.replace("&", "und");
            theme = theme.replace("\"", "");
         }

         HashMap<String, String> trackerData = new HashMap<String, String>();
         trackerData.put("shop_thema", theme);
         App.getModule().getTrackingManager().trackEvent("kundencenter-app.tarife_und_produkte.auswahl_" + Integer.toString(ebene), trackerData);
      }
   }

   private void createNewItemModelList()
   {
      // Clears the list first, so each content update rebuilds it from scratch with the hero as
      // the first entry.
      itemModelList.clear();
      createHeroItemModel();

      // The root page is shown as a grid of table rows and deeper pages as a list of sections.
      if (currentListId == content.getRootId())
      {
         createTableItemModels();
      }
      else
      {
         createSectionItemModels();
      }
   }

   private void createHeroItemModel()
   {
      Hero hero = content.getHero(getCurrentPage());

      if (hero == null)
      {
         return;
      }

      ShopHeroItemViewModel itemModel = new ShopHeroItemViewModel();

      createDisturber(hero.disturber, itemModel);
      itemModel.urlId = hero.url;
      // The hero image path is the local image folder plus the phone image name.
      itemModel.imageSource = getImagePath() + hero.imagePhone;

      itemModelList.add(itemModel);
   }

   private void createDisturber(int disturberId, ShopHeroItemViewModel itemModel)
   {
      Disturber disturber = content.getDisturber(disturberId);

      if (disturber == null)
      {
         return;
      }

      // Prefixes the icon with the image folder only when there is one; alignment is "center" when
      // none is given.
      itemModel.icon = disturber.icon != null ? getImagePath() + disturber.icon : null;
      itemModel.text = disturber.text;
      itemModel.button = disturber.button;
      itemModel.color = disturber.color;
      itemModel.alignment = disturber.alignment != null ? disturber.alignment : "center";
   }

   private void createTableItemModels()
   {
      List<ListElement> listElements = content.getListElements(getCurrentPage());
      // The number of fields per row comes from an integer resource.
      int columnCount = App.getInstance().getResources().getInteger(R.integer.SHOP_LIST_ITEM_COLUMN_COUNT);

      int itemCount = 0;
      ShopTableFieldViewModel[] row = null;

      for (ListElement listElement : listElements)
      {
         // Starts a new row array each time the previous row is full.
         if (itemCount == 0)
         {
            row = new ShopTableFieldViewModel[columnCount];
         }

         row[itemCount] = new ShopTableFieldViewModel(listElement);
         itemCount++;

         // A full row is added and the next element starts a new one. With 2 columns and 5
         // elements this gives rows [1,2], [3,4] and [5,null].
         if (itemCount == columnCount)
         {
            itemModelList.add(new ShopTableRowViewModel(row));
            itemCount = 0;
            row = null;
         }
      }

      // if there were remaining elements in a last row they get added now
      if (row != null)
      {
         // The last partly filled row keeps null in its unused slots.
         itemModelList.add(new ShopTableRowViewModel(row));
      }
   }

   private void createSectionItemModels()
   {
      List<ListElement> listElements = content.getListElements(getCurrentPage());

      for (ListElement listElement : listElements)
      {
         itemModelList.add(new ShopSectionViewModel(listElement));
      }
   }

   public void setHeadMenuTitle()
   {
      if (content != null)
      {
         // Sends the current page title as the main menu title; without content nothing is sent.
         String title = content.getPage(currentListId).title;
         EventBus.getDefault().post(new AdjustMainMenuTitleEvent(title));
      }
   }

   public void openWebshop()
   {
      // Only the SSO flag is updated here, so WEBSHOP keeps any URL and title an earlier openUrl
      // call wrote.
      WebBrowserStartPoint.WEBSHOP.useWebSSO = !TbsLoginModel.anonymousUserLoggedIn();
      EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.WEBSHOP));
   }

   private String getImagePath()
   {
      // Images are read from "content/images/" under the app's private files folder.
      return App.getInstance().getFilesDir() + "/content/images/";
   }
}
