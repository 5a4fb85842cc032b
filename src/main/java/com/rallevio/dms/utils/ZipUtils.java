/*
 * An empty class that declares no fields, methods or behaviour.
 */
package com.rallevio.dms.utils;

public class ZipUtils {

}
