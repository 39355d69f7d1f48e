package com.talnetra.douwork;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import backend.BackendStub;

import com.talnetra.douwork.ui.activity.MainActivity;
import com.talnetra.douwork.ui.fragment.PartMsgFragment;
import com.talnetra.douwork.ui.fragment.PartMsgFragment3;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the backend stand-in (once) and MainActivity pointed at it, as the app runs here. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendStub backend;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before public void startApp() throws Exception {
        if (backend == null) {
            backend = startBackend();
        }
        PartMsgFragment.isRefresh = PartMsgFragment3.isRefresh = true;
        PartMsgFragment.sexSelected = PartMsgFragment.accountSelected = PartMsgFragment.weekSelected = -1;
        PartMsgFragment3.sexSelected = PartMsgFragment3.accountSelected = PartMsgFragment3.weekSelected = -1;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        while (nextStarted() != null) {
            // the location permission's request, asked on the first show of the home tab
        }
    }

    public static BackendStub startBackend() throws IOException {
        BackendStub stub = new BackendStub("stubs/backend/data.json");
        System.setProperty("douwork.server", stub.baseUrl());
        return stub;
    }

    /** Runs the main looper for a frame: posted work, then layout. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            settle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A tap, far enough from the last one that the app doesn't drop it. */
    public static void tap(View view) throws InterruptedException {
        settle();
        Thread.sleep(510);
        view.performClick();
        settle();
    }

    protected void tapTab(int tabId) throws InterruptedException {
        tap(main.findViewById(tabId));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError(type + " is not hosted");
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
