/*
 * libGDX application holding the host's InterfaceListener; AndroidLauncher passes itself in and
 * runs it.
 */
package com.renriza;

import com.badlogic.gdx.ApplicationAdapter;

/**
 * 游戏入口，持有平台接口
 */
public class Main extends ApplicationAdapter {
	public final InterfaceListener listener;

	public Main(InterfaceListener listener) {
		this.listener = listener;
	}
}
