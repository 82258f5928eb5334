package com.ralririo.view.ui;

/**
 * The plain web page of GoToActivity.toNormalWeb; ActiveWebActivity takes the same extras
 * (weburl, title, imageUrl) and is the fuller page.
 */
public class ActiveWebNormalActivity extends ActiveWebActivity {
}
