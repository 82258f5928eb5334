/*
 * An empty class with no fields or methods.
 */
package com.ralririo.view.ui;

public class ListFooter {
}
