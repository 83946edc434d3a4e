package com.zb.garment.qrcode.Dialogs;

import com.zb.garment.qrcode.BaseActivity;

/**
 * Base of the dialog screens: a BaseActivity that the manifest shows with the dialog theme.
 */
public class BaseDialog extends BaseActivity {
}
