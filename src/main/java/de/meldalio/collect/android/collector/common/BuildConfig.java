package de.meldalio.collect.android.collector.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.meldalio.collect.android.collector.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "2.0.1";
  // Fields from build type: release
  public static final String CELL_RECORD_SCHEMA_NAME = "dcsdkcellularrecv6";
  public static final String CONTEXT_RECORD_SCHEMA_NAME = "dcsdkcontextrecordv5";
  public static final String FEEDBACK_RECORD_SCHEMA_NAME = "dcsdkfeedbackrecv1";
  public static final String FULL_SPEED_TEST_RECORD_SCHEMA_NAME = "dcsdkspeedtestrecv8";
  public static final String HOME_NETWORK_RESULT_SCHEMA_NAME = "dcsdkhomenetworkv4";
  public static final String NETWORK_CHANGE_RECORD_SCHEMA_NAME = "dcsdknetchangerecv3";
  public static final String TRACE_RECORD_SCHEMA_NAME = "dcsdktracerecordv1";
  public static final String WIFI_ERROR_LOG_RECORD_SCHEMA_NAME = "wifierrorlogv2";
  public static final String WIFI_RECORD_SCHEMA_NAME = "dcsdkwifirecordv4";
  public static final String WIFI_SCAN_LIST_RECORD_SCHEMA_NAME = "dcsdkwifiscansrecv2";
}
