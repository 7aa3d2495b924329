/*
 * Abstract base for the help items the database returns, giving them common title, subtitle,
 * image, search-index and version accessors. Each subclass supplies the storage behind the
 * abstract getters and setters. The object type and the list hierarchy id live here as plain
 * fields. overrideWith lets the ListElement that places an item in a list replace the item's own
 * display values.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.magentaservice.model.util.ObjectType;

import java.io.Serializable;

public abstract class HelpContent implements Serializable {

 public static final String ID = "id";
 public static final String TITLE = "title";
 public static final String SUBTITLE = "subtitle";

 public static final String CATEGORY = "category";
 public static final String DESCRIPTION = "description";
 public static final String KEYWORDS = "keywords";
 public static final String TYPE = "type";

 public static final String SEARCH_AOS_MIN_APP_VERSION = "searchaOSminAppVersion";
 public static final String SEARCH_AOS_MAX_APP_VERSION = "searchaOSmaxAppVersion";

 public abstract Long getId();

 public abstract ObjectType getObjectType();

 public void setObjectType(ObjectType objectType) {
     this.objectType = objectType;
 }

  /**
   * Protected so subclasses can read it directly; HtmlBase falls back to a default type while it
   * is still null.
   */
  protected ObjectType objectType;

  public abstract String getSearchaOSmaxAppVersion();

  public abstract String getSearchaOSminAppVersion();

  public abstract String getTitle();

  public abstract void setTitle(String title);

  public abstract String getSubtitle();

  public abstract void setSubtitle(String subtitle);

  public abstract String getImage();

  public abstract void setImage(String image);

  /**
   * Only non-null values from the list element are copied, so a list element that sets just a
   * title keeps the item's own subtitle, image and type.
   */
  public void overrideWith(ListElement listElement) {
	  if (listElement.getTitle() != null) {
		  setTitle(listElement.getTitle());
	  }
	  if (listElement.getSubtitle() != null) {
		  setSubtitle(listElement.getSubtitle());
	  }
	  if (listElement.getImage() != null) {
		  setImage(listElement.getImage());
	  }
	  if (listElement.getObjectType() != null) {
		  setObjectType(listElement.getObjectType());
	  }
  }

  public abstract boolean getNoIndex();

  public abstract void setNoIndex(boolean noIndex);

  public abstract String getCategory();

  public abstract String getDescription();

  public abstract String getKeywords();

  String correspondingListHierarchyId;

  public String getCorrespondingListHierarchyId() {
    return correspondingListHierarchyId;
  }

  public void setCorrespondingListHierarchyId(String correspondingListHierarchyId) {
    this.correspondingListHierarchyId = correspondingListHierarchyId;
  }
}
