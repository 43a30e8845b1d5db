package com.meizu.gamesdk.offline.core;

import android.app.Application;

/** Stand-in for the game-center SDK's Application: not the real SDK. */
public class MzGameApplication extends Application {
}
