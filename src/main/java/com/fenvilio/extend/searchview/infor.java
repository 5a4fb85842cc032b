/*
 * Declares an empty public class with no members or behaviour.
 */
package com.fenvilio.extend.searchview;

public class infor {
}
