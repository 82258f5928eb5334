package com.ralririo.view;

/**
 * Wrapper class for constants in the AndroidManifest.xml. This class must be
 * regenerated every time the manifest changes, and should never be modified.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ralririo.view.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ralririo.view.permission.MIPUSH_RECEIVE";
  }
}
