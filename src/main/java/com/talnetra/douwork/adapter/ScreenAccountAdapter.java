/*
 * Adds no behaviour of its own: every call goes to ScreenSexAdapter with the same options list and
 * selection callback.
 */
package com.talnetra.douwork.adapter;

import android.content.Context;

import com.talnetra.douwork.entity.PartSiftEntity;
import com.talnetra.douwork.myinterface.PartSelect;

import java.util.List;

/** The chips of a filter group, as ScreenSexAdapter. */
public class ScreenAccountAdapter extends ScreenSexAdapter {
    public ScreenAccountAdapter(Context context, List<PartSiftEntity> list, PartSelect partSelect) {
        super(context, list, partSelect);
    }
}
