/*
 * Reports a location lookup: a location string on success, or an int flag on failure.
 */
package com.talnetra.douwork.myinterface;

public interface myLocation {
    void onSuccess(String location);

    void onFail(int flage);
}
