package com.rallevio.dms.base;

import android.support.v4.content.FileProvider;

/**
 * The FileProvider of the authority "<package>.fileprovider" that the extend screens pass to getUriForFile; a second
 * provider entry in the manifest needs its own class.
 */
public class ExtendFileProvider extends FileProvider {
}
