/*
 * Callback through which a chip list reports the position of a tapped option.
 */
package com.talnetra.douwork.myinterface;

public interface PartSelect {
    void select(int position);
}
