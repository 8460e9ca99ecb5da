/*
 * Package-private holder pairing a LinearLayout with a TextView.
 */
package com.zalsalix.ljh.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ImgTextWrapper {
    LinearLayout linearLayout;
    TextView textView;
}
