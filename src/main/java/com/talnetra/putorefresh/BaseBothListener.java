package com.talnetra.putorefresh;

public interface BaseBothListener {
    /** The content was pulled down at its top. */
    void refresh();

    /** The content was pulled up at its end. */
    void loadMore();
}
