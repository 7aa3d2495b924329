package de.meldalio.tr064communication.persistence;

/**
 * router table.
 *
 */
public class RouterTable {

  /** key of table name */
  public static final String TABLE_NAME = "router";

  /** key of column "_id" */
  public static final String COLUMN_ID = "_id";

  /** key of column "shortid" */
  public static final String COLUMN_SHORTID = "shortid";

  /** key of column "name" */
  public static final String COLUMN_NAME = "name";

  /** key of column "modelname" */
  public static final String COLUMN_MODELNAME = "modelname";

  /** key of column "modeldescription" */
  public static final String COLUMN_DESCRIPTION = "modeldescription";

  /** key of column "image" */
  public static final String COLUMN_IMAGE = "image";

  /** key of column "headerimage" */
  public static final String COLUMN_HEADERIMAGE = "headerimage";

  /** key of column "workflows" */
  public static final String COLUMN_WORKFLOWS = "workflows";

  /** key of column "classname" */
  public static final String COLUMN_CLASSNAME = "classname";

  /** key of column "minfirmware" */
  public static final String COLUMN_MIN_FIRMWARE = "minfirmware";

  /** key of column "oldwlanmodule" */
  public static final String COLUMN_OLD_WLAN_MODULE = "oldwlanmodule";

  /** key of column "routerexchangeallowed" */
  public static final String COLUMN_ROUTER_EXCHANGE_ALLOWED = "routerexchangeallowed";

  /** key of column "oui" */
  public static final String COLUMN_OUI = "oui";

}
