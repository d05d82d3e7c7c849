/*
 * Declares an empty public class with no fields or methods.
 */
package com.misator.recipebook.utils;

public class FacebookLogin {
}
