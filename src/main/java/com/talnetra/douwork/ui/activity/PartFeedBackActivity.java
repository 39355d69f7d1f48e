package com.talnetra.douwork.ui.activity;

import android.support.v4.app.FragmentActivity;

/** Opened from the app; its screen is not part of this code. */
public class PartFeedBackActivity extends FragmentActivity {
}
