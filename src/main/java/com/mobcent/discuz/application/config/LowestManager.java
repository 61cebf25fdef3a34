/*
 * Holds one LowestConfig callback in a static field, so every instance from getInstance shares it;
 * getConfig returns null until setConfig has run.
 */
package com.mobcent.discuz.application.config;

public class LowestManager {
	private static LowestConfig config;

	public static LowestManager getInstance() {
		return new LowestManager();
	}

	public LowestConfig getConfig() {
		return config;
	}

	public void setConfig(LowestConfig config) {
		LowestManager.config = config;
	}

	public interface LowestConfig {
		void onJsShareResult(int platType, boolean isSucc);
	}
}
