/*
 * Declares an empty Serializable class with no fields, methods or behaviour.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class ShoppingCartMarketing implements Serializable {
}
