package com.ralririo.view;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralririo.view";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ydyf_app";
  public static final int VERSION_CODE = 162;
  public static final String VERSION_NAME = "1.6.2";
}
