/*
 * Package-private callback that a sender calls after it sends one queued item.
 */
package com.rendatix.driverapp.legacy.background;

interface BackgroundItemUploadListener {

    void itemSent();
}
