/*
 * Click callback that receives either a download button with its URL, or a title to share.
 */
package com.garterix.studentgroup.interfaceview;

import com.garterix.studentgroup.weight.DownloadProgressButton;

public interface InterClick {

    void commentClick(DownloadProgressButton downloadProgressButton, String gameDownloadUrl);
    void shareClick(String title);
}
