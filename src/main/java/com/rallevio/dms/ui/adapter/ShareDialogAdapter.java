package com.rallevio.dms.ui.adapter;

/**
 * The type of NoShareDialog's adapter field; the dialog never fills it, so it has no members.
 */
public class ShareDialogAdapter {
}
