package com.pelbetor.cordova.plugin.logic.base;

/** What a screen tells the one that hosts it; each screen's Callback extends it. */
public interface BaseCallback {
}
