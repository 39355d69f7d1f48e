/*
 * Stand-in for the com.youth.banner 1.x library, which no registry serves here: only the members
 * that the app calls, written from its callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
