/*
 * Holds one shared string constant, AUDITING, for other code to read.
 */
package com.ralririo.mvp.app;

public interface AppConfig {
    String AUDITING = "auditing";
}
